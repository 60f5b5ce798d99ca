package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.gms.tasks.OnFailureListener

/**
 * The app's failure listener; c is the uid the failed write was for.
 */
class v(@JvmField val c: Any?) : OnFailureListener {

    /**
     * Failures are ignored here.
     */
    override fun onFailure(e: Exception) {
    }
}
