/*
 * Logs any Throwable it receives at error level through Timber.
 */
package walkie.talkie.talk

import timber.log.Timber

object LogErrorFunction : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.e(t)
    }
}
