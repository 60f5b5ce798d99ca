/*
 * Passes each value it accepts on to its payload. Kind 0 completes a TaskCompletionSource with the
 * value, and any other kind calls the payload as a function and discards what it returns.
 */
package com.google.firebase.inappmessaging.internal

import com.google.android.gms.tasks.TaskCompletionSource

class ResultConsumer(val payload: Any?, val kind: Int) : io.reactivex.functions.b<Any?> {
    override fun accept(obj: Any?) {
        when (kind) {
            @Suppress("UNCHECKED_CAST")
            0 -> (payload as TaskCompletionSource<Any?>).setResult(obj)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val listener = payload as (Any?) -> Any?
                listener(obj)
            }
        }
    }
}
