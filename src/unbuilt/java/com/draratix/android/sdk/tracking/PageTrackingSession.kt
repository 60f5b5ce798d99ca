/*
 * Times a page's load and its time on screen, each split into foreground and background PageTimer
 * pairs, and reports them as seconds through the event controller's JavaScript engine. Every send
 * serializes the one shared eventParams map, so a reason set by finishSession is kept for later
 * sends.
 */
package com.draratix.android.sdk.tracking

import com.draratix.android.sdk.analytics.EventController
import com.draratix.android.sdk.analytics.EventControllerImpl
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.webtraffic.PageTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class PageTrackingSession(
    private val pageId: String,
    private val pageLoadForegroundTimer: PageTimer,
    private val pageLoadBackgroundTimer: PageTimer,
    private val timeOnPageForegroundTimer: PageTimer,
    private val timeOnPageBackgroundTimer: PageTimer,
    private val eventController: EventController,
    private val scope: CoroutineScope
) : CoroutineScope by scope {

    /**
     * Static functions
     */
    companion object {

        /**
         * With toForeground true, previousTimer stops and nextTimer starts; false does the
         * reverse. Calls on a timer already in that state do nothing.
         */
        fun switchTimers(toForeground: Boolean, previousTimer: PageTimer, nextTimer: PageTimer) {
            if (toForeground) {
                previousTimer.pause()
                nextTimer.resume()
            } else {
                previousTimer.resume()
                nextTimer.pause()
            }
        }
    }

    /**
     * Private Members
     */
    private var isActive = true
    private var isSessionStarted = false
    private var eventParams: LinkedHashMap<String, Any> = linkedMapOf(
        "reason" to "loaded"
    )

    /**
     * Finish an active tracking session.
     * @param reason indicates why the tracking session was finished.
     */
    fun finishSession(reason: Int) {
        // A second call does nothing, so the first reason is kept.
        if (isActive) {
            isActive = false

            // Refreshes the timing entries and replaces the initial "loaded" reason with the value
            // derived from the reason code.
            buildTimingParams()["reason"] = androidx.appcompat.view.b.a(reason)
            // Pause timers.
            pageLoadBackgroundTimer.pause()
            pageLoadForegroundTimer.pause()
        }
    }

    /**
     * Helper function to build timing parameters to send in a timing event.
     * @return the timing parameters.
     */
    private fun buildTimingParams(): LinkedHashMap<String, Any> {
        // Milliseconds become seconds as doubles, e.g. 1500 ms gives 1.5; putting the same keys
        // again overwrites the earlier snapshot.
        with(eventParams) {
            put(
                "page_load_time", mapOf(
                    "foreground" to pageLoadForegroundTimer.millis / 1000.0,
                    "background" to pageLoadBackgroundTimer.millis / 1000.0
                )
            )
            put(
                "time_on_page", mapOf(
                    "foreground" to timeOnPageForegroundTimer.millis / 1000.0,
                    "background" to timeOnPageBackgroundTimer.millis / 1000.0
                )
            )
        }
        return eventParams
    }

    /**
     * Send a tracking event.
     */
    internal fun sendTrackingEvent() {
        DraraTixLog.d(JSONObject(buildTimingParams() as Map<*, *>).toString())
        // The payload is rebuilt when the coroutine runs, so the sent values can differ from the
        // logged ones; the cast throws unless the controller is an EventControllerImpl.
        launch {
            (eventController as EventControllerImpl).jsEngine.evaluate(
                "HYPREventController.sendWebTrafficTimeSpent('$pageId', '${JSONObject(buildTimingParams() as Map<*, *>)}')"
            )
        }
    }
}
