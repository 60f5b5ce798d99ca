/*
 * Adapts a Kotlin function to an RxJava Function; both branches of the type switch call it the
 * same way, so type never changes the result.
 */
package walkie.talkie.talk

import io.reactivex.functions.Function

class MappingFunction<T : Any, R : Any>(private val function: Function1<T, R>, private val type: Int) : Function<T, R> {

    override fun apply(t: T): R {
        when (type) {
            0 -> {
                return function.invoke(t)
            }
            else -> {
                val i = WelcomeActivityPSNew.ZERO
                return function.invoke(t)
            }
        }
    }
}
