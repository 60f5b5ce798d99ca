/*
 * Keeps the follower adapter's followingUids in step with a Firestore query. On each snapshot it
 * replaces the list with the document ids, or with an empty list when there are none, then
 * redraws. An error or a null snapshot leaves the previous list in place.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class FollowerUidListListener(
    private val fragment: FollowerFragment
) : EventListener<QuerySnapshot> {
    override fun onEvent(querySnapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || querySnapshot == null) {
            return
        }
        val size = querySnapshot.documents.size
        if (size <= 0) {
            fragment.adapter.followingUids = ArrayList<String?>()
            fragment.adapter.notifyDataSetChanged()
        } else {
            val list = querySnapshot.documents
            val uids = ArrayList<String>(list.size)
            for (document in list) {
                uids.add(document.id)
            }
            uids.toString()
            // The element type is widened to String? to match the adapter's field. The copy is
            // fresh, so the local list is never shared.
            fragment.adapter.followingUids = uids.toMutableList<String?>()
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
