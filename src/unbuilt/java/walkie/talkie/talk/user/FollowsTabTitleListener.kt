package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.a0
import walkie.talkie.talk.R

/**
 * Shows the following count in the second tab title.
 */
class FollowsTabTitleListener(val activity: FollowsActivity) : EventListener<a0> {
    override fun onEvent(value: a0?, error: FirebaseFirestoreException?) {
        if (error != null || value == null) return
        val count = value.e().size
        if (count > 0) {
            val title = "$count ${activity.getString(R.string.string_following_lower)}"
            activity.tabAdapter?.let {
                // Needs at least two titles before writing index 1.
                if (1 < it.titles.size) {
                    it.titles[1] = title
                    it.notifyDataSetChanged()
                }
            }
        }
    }
}
