package walkie.talkie.talk

import io.reactivex.functions.Consumer

/**
 * Adapts a stack-trace printer (StackTracePrinterA, B or C) so it can be subscribed as an Rx Consumer.
 */
class ConsumerWrapper(private val function: (Throwable) -> Unit) : Consumer<Throwable> {

    override fun accept(it: Throwable) = function(it)
}
