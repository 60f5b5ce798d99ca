/*
 * A shared no-argument function that does nothing when invoked.
 */
package walkie.talkie.talk

object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
