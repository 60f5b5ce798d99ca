package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class CallbackCompleteListener(
    s: String?,
    val callback: () -> Unit
) : OnCompleteListener<Any> {
    /**
     * Runs the callback on every completion, whether the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any>) {
        callback()
    }
}
