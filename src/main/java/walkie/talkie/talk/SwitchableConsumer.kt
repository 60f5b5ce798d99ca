/*
 * Adapts a Kotlin function to an RxJava Consumer; type 0 and every other type forward the value
 * identically.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class SwitchableConsumer(private val function: Function1<Any?, Unit>, private val type: Int) : Consumer<Any> {

    override fun accept(t: Any?) {
        when (type) {
            0 -> {
                function.invoke(t)
            }
            else -> {
                val i = WelcomeActivityPSNew.ZERO
                function.invoke(t)
            }
        }
    }
}
