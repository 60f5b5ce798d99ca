package walkie.talkie.talk

/**
 * Dialog callback that joins the channel named by text; the dialog argument is ignored.
 */
class MainDialogLambda(
    private val text: String,
    private val activity: MainActivity,
) : (com.afollestad.materialdialogs.e) -> Unit {
    override fun invoke(dialog: com.afollestad.materialdialogs.e) {
        activity.joinChannel(text)
    }
}
