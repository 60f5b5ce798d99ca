/*
 * RxJava Consumer that passes every accepted value, null included, to the wrapped function.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
