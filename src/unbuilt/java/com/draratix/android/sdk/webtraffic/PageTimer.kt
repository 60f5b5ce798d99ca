/*
 * Acts as a stopwatch that adds up the running spans between resume and pause calls, reading time
 * from an injectable millisecond clock.
 */
package com.draratix.android.sdk.webtraffic

class PageTimer(
    private val elapsedRealTime: () -> Long = ElapsedRealtimeClock.instance
) {

    val millis: Long get() {
        // If paused
        if (!isRunning) {
            return accumulatedTime
        }
        return (elapsedRealTime() - startTime) + accumulatedTime
    }

    private var startTime: Long = 0
    private var accumulatedTime: Long = 0
    private var isRunning = false

    /**
     * Pause the timer
     */
    fun pause() {
        if (!isRunning) {
            return
        }

        // Clearing the flag first makes millis return only the accumulated time, so the current
        // span is not counted twice; e.g. accumulated 200, started at 1000, now 1300 gives 300 +
        // 200 = 500.
        isRunning = false
        val previousTime = millis
        accumulatedTime = (elapsedRealTime() - startTime) + previousTime
    }

    /**
     * Resume the timer
     */
    fun resume() {
        if (isRunning) {
            return
        }

        isRunning = true
        startTime = elapsedRealTime()
    }

}
