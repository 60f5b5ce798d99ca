/*
 * A shared Throwable handler that discards each error it receives.
 */
package walkie.talkie.talk

object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {}
}
