/*
 * Adapts a Kotlin function to a Play services task success listener and forwards the task's result
 * to it.
 */
package walkie.talkie.talk

import com.google.android.gms.tasks.OnSuccessListener

class Function1SuccessListener(private val function: Function1<Any?, Unit>) : OnSuccessListener<Any> {

    override fun onSuccess(t: Any?) {
        val i = WelcomeActivityPSNew.ZERO
        function.invoke(t)
    }
}
