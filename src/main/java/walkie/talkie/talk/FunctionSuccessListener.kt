/*
 * Forwards a task's success result to a wrapped function; both type branches call it alike and
 * unchecked, so its parameter type must match the result.
 */
package walkie.talkie.talk

import com.google.android.gms.tasks.OnSuccessListener

class FunctionSuccessListener(private val function: Function1<*, Unit>, private val type: Int) : OnSuccessListener<Any> {

    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> (function as Function1<Any?, Unit>)(result)
            else -> (function as Function1<Any?, Unit>)(result)
        }
    }
}
