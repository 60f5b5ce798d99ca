/*
 * Adds the popup's target user id to the current user's Firestore blockList when the block button
 * is clicked, then hands the result to listeners that get the uid and a dismiss action.
 */
package walkie.talkie.talk.user

import android.view.View
import com.google.android.datatransport.runtime.scheduling.persistence.v
import com.google.firebase.firestore.FieldValue
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.StringCallbackCompleteListener

class BlockUserClickListener(val dialog: UserOptionsPopup) : View.OnClickListener {
    override fun onClick(v: View) {
        // A popup with no uid set makes the click do nothing.
        dialog.uid?.let { uid ->
            val dismissAction = DismissPopupAction(dialog)
            // Each step is a safe call, so a null user document skips the update and both
            // listeners.
            FirestoreUserQueries.getUserDocument()
                ?.update("blockList", FieldValue.arrayUnion(uid))
                ?.addOnCompleteListener(StringCallbackCompleteListener(uid, dismissAction))
                ?.addOnFailureListener(v(uid))
        }
    }
}
