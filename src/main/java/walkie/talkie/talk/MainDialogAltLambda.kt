/*
 * Dialog button callback that joins the channel named by text and ignores the dialog argument.
 */
package walkie.talkie.talk

class MainDialogAltLambda(
    private val text: String,
    private val activity: MainActivity,
) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog) {
        activity.joinChannel(text)
    }
}
