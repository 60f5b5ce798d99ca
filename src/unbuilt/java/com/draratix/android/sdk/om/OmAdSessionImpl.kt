package com.draratix.android.sdk.om

import android.view.View
import android.webkit.WebView
import com.draratix.android.sdk.tracking.AdTracker
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.JsonUtils
import com.iab.omid.library.jungroup.adsession.AdSession
import com.iab.omid.library.jungroup.adsession.AdSessionConfiguration
import com.iab.omid.library.jungroup.adsession.AdSessionContext
import com.iab.omid.library.jungroup.adsession.CreativeType
import com.iab.omid.library.jungroup.adsession.ImpressionType
import com.iab.omid.library.jungroup.adsession.Owner
import com.iab.omid.library.jungroup.adsession.Partner
import org.json.JSONException
import org.json.JSONObject

/**
 * The concrete implementation of an open measurement ad session. The session is created
 * when [startSession] is called.
 *
 * @param omPartner the shared partner for this controller. This is used to create the context for the session.
 * @param sessionConfigJson the session configuration as a json string.
 */
internal class OmAdSessionImpl(
    private val omPartner: Partner,
    private val sessionConfigJson: String
) : OmAdSession {

    private var adSession: AdSession? = null

    /**
     * Always a no-op tracker; the volume is not used.
     */
    override fun createTracker(volume: Float): AdTracker = NoOpAdTracker()

    /**
     * This method is responsible for :
     * &nbsp&nbsp&nbsp&nbsp(1) parsing the given [sessionConfigJson] Json string.
     * &nbsp&nbsp&nbsp&nbsp(2) creating the ad session for the web view and assigning it to the [adSession]
     * @param [view] This is provided to provide to the partner for it to be registered with OMSDK.
     */
    @Throws(JSONException::class)
    fun startSession(view: View) {
        // Throws JSONException when the string is not valid JSON or "forVideo" is absent or not a
        // boolean.
        val jsonObject = JSONObject(sessionConfigJson)
        val isVideo = jsonObject.getBoolean("forVideo")
        // Null when "customData" is absent.
        val customData = JsonUtils.optStringOrNull(jsonObject, "customData")

        var owner = Owner.NONE
        // Video events are owned by JavaScript only for video; otherwise they have no owner.
        if (isVideo) {
            owner = Owner.JAVASCRIPT
        }

        try {
            // The view must be a WebView; any other view throws ClassCastException, which is not
            // caught here.
            adSession = AdSession.createAdSession(
                AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.DEFINED_BY_JAVASCRIPT, // creativeType
                    ImpressionType.DEFINED_BY_JAVASCRIPT, // impressionType
                    Owner.JAVASCRIPT, // impressionOwner
                    owner, // videoEventsOwner
                    false // isolateVerificationScripts
                ),
                AdSessionContext.createHtmlAdSessionContext(
                    omPartner,
                    view as WebView,
                    null,
                    customData
                )
            )
        } catch (illegalArgumentException: IllegalArgumentException) {
            // After this error the field keeps its earlier value, null on a first call, so the
            // calls below then do nothing.
            DraraTixLog.e("Error creating or configuring open measurement ad session: " +
                    illegalArgumentException.localizedMessage
            )
        }
        // The ad view is registered before start.
        registerAdView(view)
        adSession?.start()
    }

    override fun clearObstructions() {
        // With no session, nothing is removed.
        getAdSession()?.removeAllFriendlyObstructions()
    }

    override fun clearSession() {
        // Drops the reference without finishing the session; finishSession finishes it first.
        adSession = null
    }

    override fun getAdSession(): AdSession? = adSession
}
