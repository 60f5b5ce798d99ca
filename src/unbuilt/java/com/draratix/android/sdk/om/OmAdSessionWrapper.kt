/*
 * Turns a VAST ad's verification entries into an OM SDK native ad session context and hands out
 * video event trackers backed by the session's MediaEvents. createSessionConfiguration returns
 * null when the OM JavaScript is empty. The adSession, adEvents and mediaEvents fields start null,
 * and the only assignment this class makes to any of them is clearSession resetting adSession.
 * While mediaEvents is null, createVideoEvents yields a no-op tracker, so trackers should be
 * created only after mediaEvents is set.
 */
package com.draratix.android.sdk.om

import com.draratix.android.sdk.assert.ThreadAssert
import com.draratix.android.sdk.model.vast.AdVerification
import com.draratix.android.sdk.model.vast.VastAd
import com.draratix.android.sdk.tracking.TrackingEvents
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.AdEvents
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.Partner
import com.iab.omid.library.jungroup.adsession.VerificationScriptResource
import com.iab.omid.library.jungroup.adsession.media.MediaEvents
import java.net.URL

/**
 * Wraps the OM SDK native ad session: builds the session context from the
 * VAST verification resources and hands out the video event trackers.
 */
class OmAdSessionWrapper(
    val omPartner: Partner,
    val omJsScript: String,
    val vastAd: VastAd,
    val customReferenceData: String,
    val assert: ThreadAssert
) : OmAdSessionApi {

    override var adSession: AdSession? = null
    var adEvents: AdEvents? = null
    var mediaEvents: MediaEvents? = null

    /**
     * The tracker captures the MediaEvents instance present at call time, so a tracker handed out
     * while mediaEvents was null stays a no-op even if mediaEvents is set later.
     */
    override fun createVideoEvents(volume: Float): TrackingEvents {
        return mediaEvents?.let {
            OmMediaEvents(it, volume)
        } ?: NoOpTrackingEvents()
    }

    fun createSessionConfiguration(resources: ArrayList<AdVerification>): AdSessionContext? {
        // An empty OM JavaScript string short-circuits to null before any verification resource is
        // read.
        if (omJsScript.isEmpty()) {
            return null
        }

        val javaScriptResource = mutableListOf<VerificationScriptResource>()

        resources.forEach { resource ->
            resource.javaScriptResources.forEach {
                // A failure on one script, such as a malformed URL thrown by URL(), is logged and
                // only that script is dropped; the other scripts are still added.
                try {
                    if (resource.verificationParameters != null) {
                        javaScriptResource.add(
                            VerificationScriptResource.createVerificationScriptResourceWithParameters(
                                resource.vendor,
                                URL(it.url),
                                resource.verificationParameters
                            )
                        )
                    } else {
                        javaScriptResource.add(
                            VerificationScriptResource.createVerificationScriptResourceWithoutParameters(URL(it.url))
                        )
                    }
                } catch (ex: Exception) {
                   DraraTixLog.e("${ex.localizedMessage}Error converting vast AdVerification to OM VerificationScriptResource - ")
                }
            }
        }
        // The fourth argument is the content URL, passed as null, and the list is passed even when
        // every script was dropped.
        return AdSessionContext.createNativeAdSessionContext(
            omPartner, omJsScript, javaScriptResource, null, customReferenceData
        )
    }

    override fun removeFriendlyObstructions() {
        adSession?.removeAllFriendlyObstructions()
    }

    /**
     * Only the adSession reference is dropped; adEvents and mediaEvents keep their values, so
     * createVideoEvents can still return a tracker backed by the old MediaEvents.
     */
    override fun clearSession() {
        adSession = null
    }
}
