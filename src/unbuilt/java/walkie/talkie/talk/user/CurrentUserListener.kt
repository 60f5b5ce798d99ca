package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.g
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

/**
 * Skips errors, null snapshots and documents that don't exist.
 */
class CurrentUserListener(val fragment: FollowingFragment) : EventListener<g> {
    override fun onEvent(value: g?, error: FirebaseFirestoreException?) {
        if (error != null || value == null || !value.a()) return
        val user = value.f(FirestoreUser::class.java)
        // Shared current user is replaced even when conversion yields null.
        FirestoreUserQueries.currentUser = user
        fragment.adapter.apply {
            // A null user or block list resets blocked ids to empty.
            blockedUids = user?.blockList?.toMutableList() ?: mutableListOf()
        }
        fragment.adapter.notifyDataSetChanged()
    }
}
