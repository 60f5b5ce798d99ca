/*
 * Task listener that runs the callback on any completion, whether the task succeeded, failed or
 * was cancelled.
 */
package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class InvokeOnComplete(
    function: String,
    val callback: () -> Unit
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        callback()
    }
}
