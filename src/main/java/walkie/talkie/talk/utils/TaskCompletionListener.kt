/*
 * Completion callback for Play services tasks of any result type; it reads only the success flag.
 */
package walkie.talkie.talk.utils

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class TaskCompletionListener : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        task.isSuccessful
    }
}
