/*
 * Lets a Kotlin function act as an RxJava Consumer, passing on each value.
 */
package walkie.talkie.talk.user

import io.reactivex.functions.Consumer

class FunctionConsumer(
    private val function: (Any?) -> Unit
) : Consumer<Any?> {
    override fun accept(p1: Any?) {
        function(p1)
    }
}
