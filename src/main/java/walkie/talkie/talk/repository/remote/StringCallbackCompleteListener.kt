/*
 * Runs its no-argument callback whenever the task completes, whether it succeeded, failed or was
 * cancelled.
 */
package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class StringCallbackCompleteListener<T>(
    s: String?,
    val callback: () -> Unit
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        callback()
    }
}
