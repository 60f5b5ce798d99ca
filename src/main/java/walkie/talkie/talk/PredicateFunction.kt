/*
 * RxJava adapter that casts its input to Long and delegates to the wrapped lambda.
 */
package walkie.talkie.talk

class PredicateFunction(
    private val function: ConstantBooleanLambda,
) : io.reactivex.functions.Function<Any?, Boolean?> {
    override fun apply(t: Any): Boolean? = function(t as Long)
}
