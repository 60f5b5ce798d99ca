/*
 * Forwards a video player's TrackingEvents callbacks to an OM SDK MediaEvents instance. Skip, the
 * quartiles, midpoint, complete, pause, resume, start and click are relayed, each after a debug
 * log, while the remaining callbacks are empty. Each relay catches the exception types MediaEvents
 * can raise for that call and logs them, so those exceptions do not reach the caller's coroutine.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.tracking.TrackingEvents
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.media.InteractionType
import com.iab.omid.library.jungroup.adsession.media.MediaEvents

/**
 * The volume is fixed at construction and read only by start; later volume changes are not
 * reported, since volumeChange is empty.
 */
class OmMediaEvents(
    val mediaEvents: MediaEvents, val volume: Float
) : TrackingEvents {
    /**
     * Loading and buffering are not forwarded to OM.
     */
    override suspend fun loaded() {}
    override suspend fun bufferStart() {}
    override suspend fun bufferFinish() {}
    override suspend fun skip() {
        DraraTixLog.d("onSkip")
        try {
            // MediaEvents refuses an event with IllegalStateException when the session is in the
            // wrong state for it; the exception is logged and swallowed.
            mediaEvents.skipped()
        } catch (ex: IllegalStateException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video skipped with error msg - ")
        }
    }

    override suspend fun volumeChange() {}
    override suspend fun firstQuartile() {
        DraraTixLog.d("onFirstQuartile")
        try {
            mediaEvents.firstQuartile()
        } catch (ex: IllegalStateException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video firstQuartile with error msg - ")
        }
    }

    override suspend fun click() {
        DraraTixLog.d("onClick")
        try {
            // Clicks are reported as a user interaction of type CLICK, and both the state and
            // argument exceptions MediaEvents may throw are caught.
            mediaEvents.adUserInteraction(InteractionType.CLICK)
        } catch (ex: IllegalStateException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video adUserInteraction with error msg - ")
        } catch (ex: IllegalArgumentException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video adUserInteraction with error msg - ")
        }
    }

    /**
     * Progress ticks are dropped, so OM learns of playback position only through the quartile,
     * midpoint and complete calls.
     */
    override suspend fun progress(time: Long) {}

    /**
     * IllegalArgumentException is caught here because start validates its arguments, and a volume
     * outside the range 0 to 1 fails that check.
     */
    override suspend fun start() {
        DraraTixLog.d("onStart")
        try {
            // The player volume is the constructor value, fixed for this tracker's lifetime; no
            // media duration reaches this tracker, so the duration argument stays a constant 1.0.
            mediaEvents.start(1.0F, volume)
        } catch (ex: IllegalArgumentException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video start with error msg - ")
        } catch (ex: IllegalStateException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video start with error msg - ")
        }
    }

    override suspend fun thirdQuartile() {
        DraraTixLog.d("onThirdQuartile")
        try {
            mediaEvents.thirdQuartile()
        } catch (ex: IllegalStateException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video thirdQuartile with error msg - ")
        }
    }

    override suspend fun complete() {
        DraraTixLog.d("onComplete")
        try {
            mediaEvents.complete()
        } catch (ex: IllegalStateException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video complete with error msg - ")
        }
    }

    override suspend fun resume() {
        DraraTixLog.d("onResume")
        try {
            mediaEvents.resume()
        } catch (ex: IllegalStateException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video resume with error msg - ")
        }
    }

    /**
     * Pause and resume are relayed one for one, with no pairing check here, so their order is left
     * to the caller and to MediaEvents.
     */
    override suspend fun pause() {
        DraraTixLog.d("onPause")
        try {
            mediaEvents.pause()
        } catch (ex: IllegalStateException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video pause with error msg - ")
        }
    }

    /**
     * Impressions are not sent from this tracker.
     */
    override suspend fun impression() {}
    override suspend fun midpoint() {
        DraraTixLog.d("onMidPoint")
        try {
            mediaEvents.midpoint()
        } catch (ex: IllegalStateException) {
            DraraTixLog.e("${ex.localizedMessage}Error notifying video midpoint with error msg - ")
        }
    }
}
