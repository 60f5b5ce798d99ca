/*
 * Turns each following query snapshot into the following adapter's state. An empty snapshot clears
 * the rows. Otherwise the document ids are stored as selectedUids and passed to
 * FollowingFragment.loadUsers to fetch profiles. A snapshot with an error or a null value is
 * ignored, so the earlier rows stay.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.model.FirestoreUser

class FollowingListListener(
    private val fragment: FollowingFragment
) : EventListener<QuerySnapshot> {
    override fun onEvent(querySnapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || querySnapshot == null) {
            return
        }
        val size = querySnapshot.documents.size
        // Emptying the rows does not reset selectedUids, which keeps the ids from the last
        // non-empty snapshot.
        if (size <= 0) {
            fragment.adapter.users = ArrayList<FirestoreUser>()
            fragment.adapter.notifyDataSetChanged()
        } else {
            val list = querySnapshot.documents
            val documentIds = ArrayList<String>(list.size)
            for (document in list) {
                documentIds.add(document.id)
            }
            val uids = documentIds.toMutableList()
            uids.toString()
            // Set before loading, so the batches merged in keep the rows of every followed uid.
            fragment.adapter.selectedUids = uids.toMutableList<String?>()
            // loadUsers receives the local list itself, while selectedUids holds its own copy.
            FollowingFragment.loadUsers(fragment, uids)
        }
    }
}
