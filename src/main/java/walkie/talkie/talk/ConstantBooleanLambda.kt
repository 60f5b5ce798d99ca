/*
 * Returns its stored value, possibly null, whatever millis is passed.
 */
package walkie.talkie.talk

class ConstantBooleanLambda(
    private val value: Boolean?,
) : (Long) -> Boolean? {
    override fun invoke(millis: Long): Boolean? = value
}
