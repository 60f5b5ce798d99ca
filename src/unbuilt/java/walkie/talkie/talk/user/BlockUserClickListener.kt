package walkie.talkie.talk.user

import android.view.View
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.StringCallbackCompleteListener

/**
 * Does nothing until the popup has a uid set.
 */
class BlockUserClickListener(val dialog: UserOptionsPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.uid?.let { uid ->
            val dismissAction = DismissPopupAction(dialog)
            // No current user document means no request and no dismissal.
            FirestoreUserQueries.currentUserDocument()
                ?.g(com.google.firebase.firestore.k.a(uid), "blockList")
                ?.addOnCompleteListener(StringCallbackCompleteListener(uid, dismissAction))
                ?.addOnFailureListener(com.google.firebase.messaging.q(uid))
        }
    }
}
