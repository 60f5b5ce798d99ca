package walkie.talkie.talk

import io.reactivex.functions.Consumer

/**
 * Adapts a StackTracePrinter so it can be subscribed as an Rx Consumer.
 */
class ConsumerWrapper(private val function: MainActivity.StackTracePrinter) : Consumer<Any> {

    override fun accept(it: Any) = function(it)
}
