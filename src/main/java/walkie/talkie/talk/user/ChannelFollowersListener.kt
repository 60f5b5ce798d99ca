package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class ChannelFollowersListener(val activity: ChannelUsersActivity) : EventListener<QuerySnapshot> {
    override fun onEvent(querySnapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || querySnapshot == null) {
            return
        }

        // Only a non-empty result triggers the following fetch; an empty one stops the poll and
        // clears the followed list right away with no request.
        if (querySnapshot.documents.size > 0) {
            FirestoreUserQueries.getFollowingRef()?.get()?.addOnCompleteListener(
                ChannelUsersCompleteListener(querySnapshot,activity)
            )
        } else {
            activity.subscription?.dispose()
            activity.subscription = null
            val followingUsers = ArrayList<FirestoreUser>()
            activity.followedAdapter.users = followingUsers
            activity.followedAdapter.notifyDataSetChanged()
        }
    }
}
