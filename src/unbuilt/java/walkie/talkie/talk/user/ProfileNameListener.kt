package walkie.talkie.talk.user

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import walkie.talkie.talk.databinding.ActivityFollowsBinding
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

/**
 * Failed tasks, null results and missing documents leave the title unchanged.
 */
class ProfileNameListener(val activity: FollowsActivity) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (!task.isSuccessful) return
        val snapshot = task.result as com.google.firebase.firestore.g?
        if (snapshot == null || !snapshot.a()) return
        val user = snapshot.f(FirestoreUser::class.java)
        // Updates the shared current user before touching the title.
        FirestoreUserQueries.currentUser = user
        val name = user?.profile?.name
        // A null name keeps the existing title text.
        if (name != null) {
            (activity.getBinding() as ActivityFollowsBinding).titleText.setText(name)
        }
    }
}
