/*
 * Adapts a no-argument callback into a Kotlin function value by forwarding each call.
 */
package walkie.talkie.talk.user

class CallbackInvoker(
    private val callback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        callback()
    }
}
