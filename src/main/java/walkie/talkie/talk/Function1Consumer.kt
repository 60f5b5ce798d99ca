/*
 * RxJava Consumer that passes each received value unchanged to the wrapped function.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class Function1Consumer(
    private val function: Function1<Any?, Any?>
) : Consumer<Any?> {

    override fun accept(p0: Any?) {
        function(p0)
    }
}
