/*
 * Prints the stack trace of the value it gets, cast to Throwable.
 */
package walkie.talkie.talk.user

class PrintStackTraceCallback : (Any?) -> Unit {
    override fun invoke(throwable: Any?) {
        (throwable as Throwable).printStackTrace()
    }

    companion object {
        val instance = PrintStackTraceCallback()
    }
}
