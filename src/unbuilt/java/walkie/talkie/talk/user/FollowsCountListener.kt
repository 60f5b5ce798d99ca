package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.a0
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

/**
 * Shows the follower count in the first tab title.
 */
class FollowsCountListener(val activity: FollowsActivity) : EventListener<a0> {
    override fun onEvent(value: a0?, error: FirebaseFirestoreException?) {
        if (error != null || value == null) return
        val count = value.e().size
        // A zero count keeps the previous title.
        if (count > 0) {
            val title = "$count ${activity.getString(R.string.string_follow_lower)}"
            activity.tabAdapter?.apply {
                // Guards against an adapter with no titles yet.
                if (titles.size > 0) {
                    titles[0] = title
                    notifyDataSetChanged()
                }
            }
        }
        // Stored for every successful snapshot, zero included.
        FirestoreUserQueries.retryCount = count
    }
}
