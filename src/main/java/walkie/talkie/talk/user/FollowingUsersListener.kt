/*
 * Turns a live Firestore query into the list of followed uids that the following list's adapter
 * holds.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

class FollowingUsersListener(val fragment: FollowingFragment) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        // On error or a null snapshot the current list stays.
        if (error != null || value == null) return
        // An empty result clears the list, so unfollowing everyone empties the view.
        if (value.documents.size <= 0) {
            fragment.adapter.followingUids = mutableListOf()
            fragment.adapter.notifyDataSetChanged()
        } else {
            // Each document's id is the followed user's uid; the fields are not read.
            val ids = value.documents.map { it.id }
            ids.toString()
            fragment.adapter.followingUids = ids.toMutableList()
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
