/*
 * RxJava Consumer that casts each value to Throwable for the LogErrorFunction; other types throw.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class LogErrorConsumer(private val function: LogErrorFunction) : Consumer<Any?> {

    override fun accept(p0: Any?) {
        function(p0 as Throwable)
    }
}
