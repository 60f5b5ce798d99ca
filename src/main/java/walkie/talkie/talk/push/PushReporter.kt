package walkie.talkie.talk.push

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/** Reports a push event (e.g. "DeviceOpen") to the backend off the main thread. */
object PushReporter {
    fun report(context: Context, event: String, serverParams: String) {
        // Each call starts its own scope, which no lifecycle cancels. Failures are logged and
        // never reach the caller.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                sendPushEventCoroutine(context, event, serverParams)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
