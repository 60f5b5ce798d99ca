package walkie.talkie.talk

/**
 * Error handler that prints the throwable's stack trace to standard error.
 */
object StackTracePrinterA : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
