/*
 * Listens to the following query, writes its size into the first pager tab title, and caches the
 * count in FirestoreUserQueries.followingCount.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

/**
 * Shows the following count in the first tab title.
 */
class FollowsCountListener(val activity: FollowsActivity) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || value == null) return
        val count = value.documents.size
        // A count of zero leaves the title as it was.
        if (count > 0) {
            // Example: three documents give "3 " followed by the localized string.
            val title = "$count ${activity.getString(R.string.string_following_lower)}"
            activity.pagerAdapter?.apply {
                // Skipped when there are no titles yet, or when pagerAdapter is null.
                if (titles.size > 0) {
                    titles[0] = title
                    notifyDataSetChanged()
                }
            }
        }
        // Stored even when the count is zero or no title was changed, so the cache matches the
        // latest snapshot.
        FirestoreUserQueries.followingCount = count
    }
}
