/*
 * Forwards each Rx item to a wrapped function; both type values run the same unchecked call.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class SwitchingConsumer(private val function: Function1<*, Unit>, private val type: Int) : Consumer<Any> {

    override fun accept(it: Any) = when (type) {
        0 -> (function as Function1<Any, Unit>)(it)
        else -> (function as Function1<Any, Unit>)(it)
    }
}
