package walkie.talkie.talk

import io.reactivex.functions.Consumer

/**
 * Adapts a SplashEventHandler so it can be subscribed as an Rx Consumer.
 */
class SplashConsumer(private val function: SplashEventHandler) : Consumer<Any> {

    override fun accept(it: Any) = function(it)
}
