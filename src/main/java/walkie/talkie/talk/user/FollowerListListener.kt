/*
 * Turns each follower query snapshot into the follower adapter's state. An empty snapshot clears
 * the rows. Otherwise the document ids become selectedUids and are handed to
 * FollowerFragment.loadUsers, which fetches the profiles. Events with an error or a null snapshot
 * are ignored, so the previous rows remain.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.model.FirestoreUser

class FollowerListListener(
    private val fragment: FollowerFragment
) : EventListener<QuerySnapshot> {
    override fun onEvent(querySnapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || querySnapshot == null) {
            return
        }
        val size = querySnapshot.documents.size
        // An empty result clears the rows but leaves selectedUids at its old value.
        if (size <= 0) {
            fragment.adapter.users = ArrayList<FirestoreUser>()
            fragment.adapter.notifyDataSetChanged()
        } else {
            val list = querySnapshot.documents
            val uids = ArrayList<String>(list.size)
            for (document in list) {
                uids.add(document.id)
            }
            // Profiles are fetched separately; the ids also say which rows later merges keep.
            fragment.adapter.selectedUids = uids.toMutableList()
            // loadUsers gets a separate copy, so it never shares a list with selectedUids.
            FollowerFragment.loadUsers(fragment, uids.toMutableList())
        }
    }
}
