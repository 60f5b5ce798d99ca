/*
 * RxJava Consumer that passes each received value straight to the wrapped one-argument function.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class TypedConsumer(
    private val function: Function1<Any?, Any?>
) : Consumer<Any?> {

    override fun accept(p0: Any?) {
        val function = function
        function(p0)
    }
}
