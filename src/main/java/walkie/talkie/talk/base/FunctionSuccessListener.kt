/*
 * Adapts a lambda to a Play services OnSuccessListener, invoking it with each successful task
 * result.
 */
package walkie.talkie.talk.base

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(private val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
