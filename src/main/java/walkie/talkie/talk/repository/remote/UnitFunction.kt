/*
 * A do-nothing function that StatusUpdateFunction passes where a callback is required.
 */
package walkie.talkie.talk.repository.remote

object UnitFunction : () -> Unit {
    override fun invoke() {
    }
}
