/*
 * Adapts a Kotlin lambda to an RxJava Consumer, passing each item straight through.
 */
package walkie.talkie.talk.base

import io.reactivex.functions.Consumer

class BaseActivityConsumer(private val callback: (Any?) -> Unit) : Consumer<Any?> {

    override fun accept(t: Any?) {
        callback(t)
    }
}
