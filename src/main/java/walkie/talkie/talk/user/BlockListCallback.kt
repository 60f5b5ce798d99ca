package walkie.talkie.talk.user

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

/**
 * Update the RecyclerView list after receiving the updated block list.
 */
class BlockListCallback(
    private val activity: BlockActivity
): EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, e: FirebaseFirestoreException?) {
        // An error, a missing snapshot or a deleted document returns early, so the list already on
        // screen is kept as it is.
        if (e != null || value == null || !value.exists()) {
            // 当前的blockList保持同步
            return
        }

        // The row menu labels block/unblock from the shared current user, so it follows this document.
        FirestoreUserQueries.currentUser = value.toObject(FirestoreUser::class.java)
        // Read the uids of the blocked users
        val list = value.get("blockList") as? MutableList<*>
        // A non-empty list is resolved to user records asynchronously; an absent or empty field
        // clears the list at once instead.
        if (!list.isNullOrEmpty()) {
            FirestoreUserQueries.queryUsersByUids(list.map { it.toString() }, BlockActivity.UsersCallback(activity), false)
        } else {
            activity.adapter.users = ArrayList<FirestoreUser>()
            activity.adapter.notifyDataSetChanged()
        }
    }
}
