package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.gms.tasks.OnFailureListener

// Shared implementation of several callbacks; the app uses it only as a failure listener.
class m(@JvmField val c: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // Failures are ignored.
    }
}
