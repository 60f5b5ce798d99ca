/*
 * RxJava Consumer that hands each received value, as is, to the wrapped function.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class LambdaConsumer(
    private val function: Function1<Any?, Any?>
) : Consumer<Any?> {

    override fun accept(p0: Any?) {
        function(p0)
    }
}
