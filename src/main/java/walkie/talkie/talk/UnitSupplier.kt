/*
 * Shared no-argument function that does nothing and returns Unit.
 */
package walkie.talkie.talk

object UnitSupplier : Function0<Unit> {

    override fun invoke() = Unit
}
