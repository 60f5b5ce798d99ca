/*
 * Prints a Throwable's stack trace; null or any other value fails the cast and throws.
 */
package walkie.talkie.talk.repository.remote

object PrintStackTraceFunction : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Throwable).printStackTrace()
    }
}
