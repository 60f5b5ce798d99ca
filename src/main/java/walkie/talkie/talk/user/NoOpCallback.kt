/*
 * A shared callback that does nothing when invoked.
 */
package walkie.talkie.talk.user

class NoOpCallback : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = NoOpCallback()
    }
}
