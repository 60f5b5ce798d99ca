/*
 * Receives a Task failure and drops its exception without any action.
 */
package com.applovin.exoplayer2.a

import com.google.android.gms.tasks.OnFailureListener

class s(@JvmField val c: Any?) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }
}
