package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.a0

class FollowingUsersListener(val fragment: FollowingFragment) : EventListener<a0> {
    override fun onEvent(value: a0?, error: FirebaseFirestoreException?) {
        // A listener error or null snapshot leaves the adapter's current list untouched.
        if (error != null || value == null) return
        // An empty result clears the list so unfollowed users disappear.
        if (value.e().size <= 0) {
            fragment.adapter.userIds = mutableListOf()
            fragment.adapter.notifyDataSetChanged()
        } else {
            // Ids keep the snapshot's document order.
            val ids = value.e().map { it.e() }
            ids.toString()
            fragment.adapter.userIds = ids.toMutableList()
            fragment.adapter.notifyDataSetChanged()
        }
    }
}
