/*
 * Listens to the follower query and writes its size into the second pager tab title.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.R

/**
 * Shows the follower count in the second tab title.
 */
class FollowsTabTitleListener(val activity: FollowsActivity) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        // Errors and null snapshots leave the title unchanged.
        if (error != null || value == null) return
        val count = value.documents.size
        // Zero followers leaves the current title; the count is not stored anywhere.
        if (count > 0) {
            val title = "$count ${activity.getString(R.string.string_follow_lower)}"
            activity.pagerAdapter?.let {
                // Index 1 exists only when there are at least two titles, so a short list is left
                // alone.
                if (1 < it.titles.size) {
                    it.titles[1] = title
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
