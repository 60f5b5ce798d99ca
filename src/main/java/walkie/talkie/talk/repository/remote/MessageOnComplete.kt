/*
 * Task listener that runs the callback only when the task succeeds; failed or cancelled tasks
 * finish without calling it.
 */
package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class MessageOnComplete(
    function: String,
    val msgType: String,
    ref: String,
    val callback: () -> Unit
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful()) {
            callback()
        }
    }
}
