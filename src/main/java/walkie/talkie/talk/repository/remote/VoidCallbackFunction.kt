/*
 * Ignores its argument and runs the callback; only null passes the Void? cast, because Void has no
 * instances.
 */
package walkie.talkie.talk.repository.remote

class VoidCallbackFunction(
    val callback: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) : Unit {
        (p1 as Void?)
        callback()
    }
}
