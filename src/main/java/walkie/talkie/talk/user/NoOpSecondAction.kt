/*
 * A second shared Function0 whose invoke likewise does nothing.
 */
package walkie.talkie.talk.user

object NoOpSecondAction : Function0<Unit> {
	override fun invoke() = Unit
}
