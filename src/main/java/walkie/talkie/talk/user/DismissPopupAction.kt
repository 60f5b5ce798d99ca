/*
 * Closes the given popup when invoked.
 */
package walkie.talkie.talk.user

/**
 * BlockUserClickListener gives it to StringCallbackCompleteListener.
 */
class DismissPopupAction(val popup: UserOptionsPopup) : () -> Unit {
    override fun invoke() {
        popup.dismiss()
    }
}
