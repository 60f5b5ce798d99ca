/*
 * RxJava Consumer that forwards each value to the wrapped function. The type 1 branch, the 0
 * branch and the branch for any other value all end in the same call, so type does not change what
 * the function receives.
 */
package walkie.talkie.talk

import io.reactivex.functions.Consumer

class SwitchConsumer(
    private val function: Function1<Any?, Any?>,
    private val type: Int
) : Consumer<Any?> {

    override fun accept(p0: Any?) {
        when (type) {
            1 -> {
                val function = function
                val defaultIndex = PremiumActivity.DEFAULT_INDEX
                function(p0)
            }
            0 -> {
                val function = function
                function(p0)
            }
            else -> {
                val function = function
                function(p0)
            }
        }
    }
}
