/*
 * Reads the signed-in user's document once, caches the user in FirestoreUserQueries.currentUser,
 * and puts the profile name in the follows screen title.
 */
package walkie.talkie.talk.user

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class ProfileNameListener(val activity: FollowsActivity) : OnCompleteListener<DocumentSnapshot> {
    override fun onComplete(task: Task<DocumentSnapshot>) {
        // A failed task or a missing document leaves the cache and title as they were.
        if (!task.isSuccessful) return
        val snapshot = task.result
        if (snapshot == null || !snapshot.exists()) return
        val user = snapshot.toObject(FirestoreUser::class.java)
        FirestoreUserQueries.currentUser = user
        val name = user?.profile?.name
        // Only a null name keeps the old title; an empty name still replaces it.
        if (name != null) {
            activity.binding.titleText.setText(name)
        }
    }
}
