/*
 * Wraps a no-argument callback as a task listener that runs it on every completion, whether the
 * task succeeded or failed.
 */
package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CallbackCompleteListener<T>(
    s: String?,
    val callback: () -> Unit
) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        callback()
    }
}
