/*
 * A Firestore snapshot listener that copies the document ids of each result into the followingUids
 * of the activity's talking and listen adapters, then redraws both. An error or a null snapshot
 * returns early and leaves both lists as they were. An empty result sets both to new empty lists.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class UserListListener(val activity: ChannelUsersActivity) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        val querySnapshot = value as QuerySnapshot?

        if (error != null || querySnapshot == null) {

            return
        }

                if (querySnapshot.documents.size > 0) {
            val documents = querySnapshot.documents
            // Each document id is taken as a uid; the document fields are not read.
            val uids = ArrayList<String>()
            for (document in documents) {
                uids.add(document.id)
            }

            // Each adapter gets its own ArrayList copy, so a change to one adapter's list does not
            // show in the other.
            activity.talkingAdapter.followingUids = ArrayList(uids)
            activity.talkingAdapter.notifyDataSetChanged()
            activity.listenAdapter.followingUids = ArrayList(uids)
            activity.listenAdapter.notifyDataSetChanged()

        } else {

            activity.talkingAdapter.followingUids = ArrayList()
            activity.talkingAdapter.notifyDataSetChanged()

            activity.listenAdapter.followingUids = ArrayList()
            activity.listenAdapter.notifyDataSetChanged()
        }
    }
}
