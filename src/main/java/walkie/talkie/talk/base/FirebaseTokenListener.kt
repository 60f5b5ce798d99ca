/*
 * Receives the result of the messaging token request and, on success, hands the token to
 * syncDeviceToken on the IO dispatcher, so this callback returns at once.
 */
package walkie.talkie.talk.base

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

 class FirebaseTokenListener(private val application: WalkieApplication) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Timber.e(task.exception, "Failed to get firebase token.")
            return
        }

        // A null or non-String result ends here without logging.
        val token: String = task.result as? String ?: return
        GlobalScope.launch(Dispatchers.IO) { syncDeviceToken(token, application) }
    }
}
