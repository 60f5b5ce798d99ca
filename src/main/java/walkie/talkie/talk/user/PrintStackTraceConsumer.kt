/*
 * RxJava Consumer that passes each value to the callback.
 */
package walkie.talkie.talk.user

import io.reactivex.functions.Consumer

class PrintStackTraceConsumer(val callback: PrintStackTraceCallback) : Consumer<Any?> {
    override fun accept(t: Any?) {
        callback(t)
    }
}
