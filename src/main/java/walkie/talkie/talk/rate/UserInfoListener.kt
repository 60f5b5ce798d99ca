/*
 * Listens to a Firestore document and hands each snapshot that maps to a FirestoreUser to the
 * rating dialog. Errors, null snapshots and snapshots that map to null are ignored, so the dialog
 * keeps its previous user.
 */
package walkie.talkie.talk.rate

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import timber.log.Timber
import walkie.talkie.talk.repository.model.FirestoreUser

class UserInfoListener(private val dialog: AppRateDialog) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || value == null) return
        val user = value.toObject(FirestoreUser::class.java)
        if (user != null) {
            dialog.user = user
            Timber.tag("dialog_app_rate").d("getFirebaseUserInfo ${dialog.user?.profile}")
        }
    }
}
