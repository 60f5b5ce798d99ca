/*
 * Wraps a lambda as a Function0 that just calls it.
 */
package walkie.talkie.talk.user

class FunctionWrapperAction(private val action: () -> Unit) : Function0<Unit> {
	override fun invoke() {
		action()
	}
}
