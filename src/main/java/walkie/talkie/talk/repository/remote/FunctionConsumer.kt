/*
 * Adapts StatusUpdateFunction to an RxJava Consumer, passing each emitted item to it unchanged.
 */
package walkie.talkie.talk.repository.remote

class FunctionConsumer(
    val function: StatusUpdateFunction
) : io.reactivex.functions.Consumer<Any> {
    override fun accept(it: Any) {
        function(it)
    }
}
