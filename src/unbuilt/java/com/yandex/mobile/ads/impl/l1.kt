package com.yandex.mobile.ads.impl

import android.content.Context

/**
 * Manages the shared singleton instance.
 *
 */
class l1 private constructor(private val a: k1) {

    constructor(p: p80) : this(k1(p))

    /**
     * Provides access to the wrapped [k1].
     *
     */
    fun c(): k1 = this.a

    /**
     * Gets the shared instance for the required [Context].
     *
     */
    object a {
        /**
         * Gets the shared instance, creating it on first use.
         *
         * @param context The context used to create the shared instance.
         * @return The shared instance.
         */
        @JvmStatic
        fun a(context: Context): l1 {
            // The unsynchronized read avoids the lock once the instance exists. The second check
            // inside the lock stops two threads from both creating one.
            if (c == null) {
                synchronized(b) {
                    if (c == null) {
                        c = l1(r80.a(context))
                    }
                }
            }
            // c is a mutable property, so it cannot be smart-cast; it is non-null here once the
            // block above has run.
            return requireNotNull(c)
        }
    }

    companion object {

        const val d: Int = 0

        /**
         * Volatile lets threads that read c outside the lock see the published instance.
         */
        @Volatile
        private var c: l1? = null

        private val b = Any()
    }
}
