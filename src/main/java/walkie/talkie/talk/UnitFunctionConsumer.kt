/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding each value.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class UnitFunctionConsumer(private val function: Function1<Any?, Unit>) : Consumer<Any> {

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
