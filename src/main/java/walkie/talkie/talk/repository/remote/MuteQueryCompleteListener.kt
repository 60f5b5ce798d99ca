/*
 * On any task completion, adds userId to the current user's cached mute list, then runs the
 * callback.
 */
package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class MuteQueryCompleteListener<T>(
    private val userId: Long?,
    private val callback: () -> Unit
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        val newMuteList = arrayListOf<Long?>().apply {
            addAll(FirestoreUserQueries.currentUser?.muteList ?: arrayListOf())
            // Duplicates are skipped, and a null userId is later dropped by filterNotNull.
            if ((userId in this).not())
                add(userId)
        }

        FirestoreUserQueries.currentUser?.muteList = newMuteList.filterNotNull()
        callback()
    }
}
