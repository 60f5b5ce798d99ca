package com.applovin.exoplayer2.e.f

import com.google.android.gms.tasks.OnFailureListener

import walkie.talkie.talk.WelcomeActivityAnim

/**
 * Shared implementation behind many single-method callbacks; [kind] selects which one runs.
 * The bare static field reads only make sure the owning classes are initialised.
 */
class h(@JvmField val kind: Int) : OnFailureListener {

    /**
     * Only kind 26 does anything on failure, and the exception itself is never read.
     */
    override fun onFailure(e: Exception) {
        if (this.kind == 26) {
            WelcomeActivityAnim.INITIAL_PAGE
        }
    }
}
