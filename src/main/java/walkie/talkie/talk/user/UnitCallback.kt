/*
 * A shared callback that does nothing when invoked.
 */
package walkie.talkie.talk.user

class UnitCallback : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = UnitCallback()
    }
}
