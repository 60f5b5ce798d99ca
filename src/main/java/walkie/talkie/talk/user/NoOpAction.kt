/*
 * Shared Function0 that does nothing when invoked.
 */
package walkie.talkie.talk.user

object NoOpAction : Function0<Unit> {
	override fun invoke() = Unit
}
