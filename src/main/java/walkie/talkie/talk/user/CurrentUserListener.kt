/*
 * Keeps the signed-in user's cached Firestore record current and feeds that user's block list to
 * the following list's adapter.
 */
package walkie.talkie.talk.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.DocumentSnapshot
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class CurrentUserListener(val fragment: FollowingFragment) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // Errors, null snapshots and deleted documents leave the cache and adapter unchanged.
        if (error != null || value == null || !value.exists()) return
        val user = value.toObject(FirestoreUser::class.java)
        FirestoreUserQueries.currentUser = user
        fragment.adapter.apply {
            // The block list goes into mutualUids; a null user or a null list gives an empty list,
            // not null.
            mutualUids = user?.blockList?.toMutableList() ?: mutableListOf()
        }
        // Always a full refresh, because any row may have changed.
        fragment.adapter.notifyDataSetChanged()
    }
}
