/*
 * Forwards a Task's success result unchanged to a Kotlin callback.
 */
package walkie.talkie.talk

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Bridges Task.addOnSuccessListener to a Kotlin (Any?) -> Unit callback.
 */
class CallbackSuccessListener(
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        // Every kind value, including unknown ones, ends in the same callback.invoke(result) call.
        when (kind) {
            Kind.CALLBACK0 -> {
                callback.invoke(result)
            }
            Kind.CALLBACK1 -> {
                callback.invoke(result)
            }
            else -> callback.invoke(result)
        }
    }

    /**
     * Codes compared against the constructor's kind argument.
     */
    private object Kind {
        val CALLBACK0 = 0
        val CALLBACK1 = 1
    }
}
