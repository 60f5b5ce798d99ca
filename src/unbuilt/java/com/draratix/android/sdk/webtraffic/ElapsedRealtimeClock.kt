/*
 * Exposes SystemClock.elapsedRealtime, milliseconds since boot including deep sleep, through one
 * shared function instance.
 */
package com.draratix.android.sdk.webtraffic

import android.os.SystemClock

internal class ElapsedRealtimeClock : () -> Long {
    companion object {
        val instance = ElapsedRealtimeClock()
    }

    override fun invoke(): Long = SystemClock.elapsedRealtime()
}
