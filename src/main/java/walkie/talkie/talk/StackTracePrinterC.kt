package walkie.talkie.talk

/**
 * Error handler printing the given throwable's stack trace to standard error.
 */
object StackTracePrinterC : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
