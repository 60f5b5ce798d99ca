/*
 * Reads the show_iap_btn_android flag from a document, treating a missing field as false, and
 * hands it to a task run on the main activity's UI thread. A null document does nothing.
 */
package walkie.talkie.talk

class IapButtonFlagHandler(private val activity: MainActivity) : Function1<com.google.firebase.firestore.g?, Unit> {

    override fun invoke(it: com.google.firebase.firestore.g?) {
        it?.let {
            val showIapBtn = (it.b("show_iap_btn_android") ?: false) as Boolean
            val unsetCode = MainActivity.unsetCode
            activity.runOnUiThread(com.smaato.sdk.video.vast.player.g0(activity, showIapBtn, 1))
        } ?: run {
            val unsetCode = MainActivity.unsetCode
        }
    }
}
