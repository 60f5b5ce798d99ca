package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.a0
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class UserListListener(val activity: ChannelUsersActivity) : EventListener<Any> {
    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) {
        val querySnapshot = value as a0?

        if (error != null || querySnapshot == null) {

            return
        }

        // Set on every snapshot, so an empty result stores 0.
        FirestoreUserQueries.retryCount = querySnapshot.e().size
        if (querySnapshot.e().size > 0) {
            val documents = querySnapshot.e()
            val uids = ArrayList<String>()
            for (document in documents) {
                uids.add(document.e())
            }

            // Each adapter gets its own copy, so changing one list never alters the other.
            activity.talkingAdapter.followingUids = ArrayList(uids)
            activity.talkingAdapter.notifyDataSetChanged()
            activity.listenAdapter.followingUids = ArrayList(uids)
            activity.listenAdapter.notifyDataSetChanged()

        } else {

            // An empty snapshot clears both adapters, so uids from an earlier snapshot are no
            // longer marked.
            activity.talkingAdapter.followingUids = ArrayList()
            activity.talkingAdapter.notifyDataSetChanged()

            activity.listenAdapter.followingUids = ArrayList()
            activity.listenAdapter.notifyDataSetChanged()
        }
    }
}
