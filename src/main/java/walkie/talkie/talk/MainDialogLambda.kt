/*
 * Dialog callback that ignores the dialog and asks the activity to join channel text.
 */
package walkie.talkie.talk

class MainDialogLambda(
    private val text: String,
    private val activity: MainActivity,
) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog) {
        activity.joinChannel(text)
    }
}
