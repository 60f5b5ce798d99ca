/*
 * Wraps a lambda as an RxJava Consumer that passes each value through.
 */
package walkie.talkie.talk.repository.remote

import io.reactivex.functions.Consumer

class ErrorConsumer(val function: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function(t)
    }
}
