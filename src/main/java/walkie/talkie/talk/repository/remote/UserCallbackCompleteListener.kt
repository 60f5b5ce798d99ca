/*
 * Invokes the ShowVolumeToastAction on every completion of the task, so the action runs after a
 * failure as well as after success.
 */
package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import walkie.talkie.talk.user.ShowVolumeToastAction

class UserCallbackCompleteListener<T>(
    l: Long?,
    val callback: ShowVolumeToastAction
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        callback()
    }
}
