package walkie.talkie.talk

import io.reactivex.functions.Consumer

/**
 * Adapts a splash event handler so it can be subscribed as an Rx Consumer.
 */
class SplashConsumer(private val function: (Any) -> Unit) : Consumer<Any> {

    override fun accept(it: Any) = function(it)
}
