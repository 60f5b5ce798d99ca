/*
 * Watches a document's user_list array and, on each non-empty snapshot, looks those users up by
 * integer uid for ListenUsersListener. Errors, missing documents and empty lists leave the current
 * list as it is. Each entry is read as a Number, so a stored 7L becomes 7.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class UserListSnapshotListener(
    private val activity: ChannelUsersActivity
): EventListener<DocumentSnapshot> {
    override
    fun onEvent(value: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        if (e != null || value == null || !value.exists()) {
            // 不做任何处理，当前的user_list保持同步
            return
        }

        // Get the list of the users from the snapshot
        val list = value.get("user_list") as? MutableList<*>
        if (!list.isNullOrEmpty()) {
            FirestoreUserQueries.queryUsersByIntUids(list.map { (it as Number).toInt() }, ListenUsersListener(activity))
        }
    }
}
