/*
 * RxJava Consumer that forwards each value unchanged to a MainActivity.StackTracePrinterB
 * function.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class MainActivityConsumer(
    private val function: MainActivity.StackTracePrinterB
) : Consumer<Any?> {

    override fun accept(p0: Any?) {
        val function = function
        val unsetCode = MainActivity.unsetCode
        function(p0)
    }
}
