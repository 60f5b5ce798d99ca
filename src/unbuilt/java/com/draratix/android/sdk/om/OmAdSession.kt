package com.draratix.android.sdk.om

import android.view.View
import com.draratix.android.sdk.tracking.AdTracker
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose

/**
 * A simple interface for an open measurement ad session.
 */
internal interface OmAdSession {

    /**
     * Create an ad tracker for this session.
     * @param volume specifies the initial volume of the video for a media ad tracker.
     */
    fun createTracker(volume: Float): AdTracker

    /**
     * Clears the reference to the ad session.
     */
    fun clearSession()

    /**
     * Null when no session was started or after clearSession.
     */
    fun getAdSession(): AdSession?

    fun clearObstructions()

    /**
     * Removes the ad View from the Registered obstructions.
     * @param [view] The view to be removed.
     */
    fun removeObstruction(view: View) {
        // An IllegalArgumentException from the session is logged here, not passed to the caller;
        // with no session this does nothing.
        try {
            getAdSession()?.removeFriendlyObstruction(view)
        } catch (illegalArgumentException: IllegalArgumentException) {
            DraraTixLog.e("Error removing registered obstruction with " +
                    "error msg - ${illegalArgumentException.localizedMessage}")
        }
    }

    /**
     * Registers a view as an obstruction for ViewabilityTracking.
     * @param view - The view to be registered.
     */
    fun addObstruction(view: View, purpose: FriendlyObstructionPurpose) {
        try {
            // Registered with no detailed reason; an IllegalArgumentException is logged here, not
            // passed to the caller.
            getAdSession()?.addFriendlyObstruction(view, purpose, null)
        } catch (illegalArgumentException: IllegalArgumentException) {
            DraraTixLog.e("Error registering obstruction with " +
                    "error msg - ${illegalArgumentException.localizedMessage}")
        }
    }

    fun finishSession() {
        // Finishes the session before dropping the reference; after clearSession every method here
        // does nothing.
        getAdSession()?.finish()
        clearSession()
    }

    fun registerAdView(view: View) {
        // With no session, nothing is registered.
        getAdSession()?.registerAdView(view)
    }
}
