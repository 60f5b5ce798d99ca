/*
 * Turns a boolean into a ten-second timer observable whose single tick is mapped by a function
 * built from that boolean.
 */
package walkie.talkie.talk

import java.util.concurrent.TimeUnit

object DelayedTimerMapper : Function1<Boolean, Any?> {

    override fun invoke(value: Boolean): Any? =
        io.reactivex.Observable.timer(10L, TimeUnit.SECONDS)
            .map(PredicateFunction(ConstantBooleanLambda(value)))
}
