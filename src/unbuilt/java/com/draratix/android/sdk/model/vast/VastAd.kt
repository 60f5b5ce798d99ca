/*
 * Holds one parsed VAST ad and builds it from a JSON tree whose top-level "Ad" object holds
 * impressions, a linear creative, viewable impressions and ad verifications. Parser.parse walks
 * that tree once, turning each array into a model list. It uses empty or zero defaults for most
 * absent fields, so the result seldom lacks fields but may hold blank strings. The query methods
 * then filter the stored lists: click URLs come from the linear's video clicks, and OMID
 * verifications come from ad verifications whose script resources match.
 */
package com.draratix.android.sdk.model.vast

import com.draratix.android.sdk.utility.getStringValue
import org.json.JSONException
import org.json.JSONObject

/**
 * VAST deserialized model object.
 */
internal class VastAd(
    val impressions: List<VastImpression>,
    val linear: VastLinear,
    private val viewableImpressions: List<VastViewableImpression>,
    private val adVerifications: List<VastAdVerification>,
) {
    /**
     * Return non-empty clickthrough url or null.
     */
    fun getClickThroughUrl(): String? {
        // Takes the first ClickThrough entry whose URL has non-whitespace text; blank ones are
        // skipped rather than returned, and null means none qualified. With clicks [(ClickThrough,
        // " "), (ClickThrough, u)], the result is u.
        return linear.videoClicks
            .firstOrNull { (type, url) -> type == "ClickThrough" && url.isNotBlank() }?.url
    }

    /**
     * Return non-empty clicktracking urls.
     */
    fun getClickTrackingUrls(): List<String> {
        // Keeps every ClickTracking URL that is not blank, in document order with duplicates
        // included; an ad with none yields an empty list.
        return linear.videoClicks
            .filter { (type, url) -> type == "ClickTracking" && url.isNotBlank() }
            .map { (_, url) -> url }
    }

    /**
     * Return adVerifications for omid.
     */
    fun getOmidVerifications(): List<VastAdVerification> {
        // A verification qualifies when at least one of its script resources has a non-empty URL,
        // an apiFramework exactly equal to "omid" and browserOptional set; the match is
        // case-sensitive, so "OMID" fails, and other resources in the same verification may fail.
        // The verification's own fields are not checked.
        return adVerifications
            .filter { (javaScriptResources, _, _, _) ->
                javaScriptResources.any { (url, apiFramework, browserOptional) ->
                    url.isNotEmpty() && apiFramework.contentEquals("omid") && browserOptional
                }
            }
    }

    object Parser {
        /**
         * Deserialize JSONObject to [VastAd] model object.
         */
        @Throws(JSONException::class)
        fun parse(root: JSONObject?): VastAd {
            // A null root fails here with NullPointerException, and a missing "Ad" object fails
            // with JSONException, so callers must handle both.
            val ad = root!!.getJSONObject("Ad")
            val impressions = mutableListOf<VastImpression>().apply {
                ad.optJSONArray("Impressions")?.let { array ->
                    for (index in 0 until array.length()) {
                        val impressionObj = array.getJSONObject(index)
                        // Unlike the other fields, an impression without "value" throws
                        // JSONException instead of becoming an empty string, and an array entry
                        // that is not an object throws too.
                        this += VastImpression(impressionObj.getString("value"))
                    }
                }
            }

            // A "Linear" value that exists but is not an object makes this cast throw
            // ClassCastException, while an absent one gives the zero-duration, empty default
            // below.
            val linearObj = ad.opt("Linear") as JSONObject?
            val linear = if (linearObj == null) {
                VastLinear(0, 0, VastMediaFile(), mutableListOf(), mutableListOf())
            } else {
                // optLong returns 0 for absent or unparsable values, so 0 means both unset and a
                // real zero.
                val duration = linearObj.optLong("Duration")
                val skipOffset = linearObj.optLong("skipoffset")
                val mediaFileObj = linearObj.opt("MediaFile") as JSONObject?
                val mediaFile = if (mediaFileObj == null) {
                    VastMediaFile()
                } else {
                    val value = mediaFileObj.optString("value")
                    val type = mediaFileObj.optString("type")
                    // width and height are read but not kept
                    mediaFileObj.optLong("width")
                    mediaFileObj.optLong("height")
                    VastMediaFile(value, type)
                }

                val trackings = mutableListOf<VastTracking>()
                linearObj.optJSONArray("Trackings")?.let { array ->
                    for (index in 0 until array.length()) {
                        val trackingObj = array.getJSONObject(index)
                        val url = trackingObj.optString("value")
                        val event = trackingObj.optString("event")
                        val time = trackingObj.optLong("offset")
                        trackings += VastTracking(url, event, time)
                    }
                }

                val videoClicks = mutableListOf<VastVideoClick>()
                linearObj.optJSONArray("VideoClicks")?.let { array ->
                    for (index in 0 until array.length()) {
                        val videoClickObj = array.getJSONObject(index)
                        // The click type is read from the "name" key, which getClickThroughUrl and
                        // getClickTrackingUrls compare against "ClickThrough" and "ClickTracking".
                        val type = videoClickObj.optString("name")
                        val url = videoClickObj.optString("value")
                        videoClicks += VastVideoClick(type, url)
                    }
                }

                VastLinear(duration, skipOffset, mediaFile, trackings, videoClicks)
            }

            val viewableImpressions = mutableListOf<VastViewableImpression>()
            ad.optJSONArray("ViewableImpression")?.let { array ->
                for (i in 0 until array.length()) {
                    val viewableImpressionObj = array.getJSONObject(i)
                    val type = viewableImpressionObj.optString("name")
                    val url = viewableImpressionObj.optString("value")
                    viewableImpressions += VastViewableImpression(type, url)
                }
            }

            val adVerifications = mutableListOf<VastAdVerification>()
            ad.optJSONArray("AdVerifications")?.let { array ->
                for (i in 0 until array.length()) {
                    val adVerificationObj = array.getJSONObject(i)
                    val vendor = adVerificationObj.optString("vendor")
                    val javaScriptResources = mutableListOf<VastJavaScriptResource>()
                    adVerificationObj.optJSONArray("JavaScriptResources")?.let { array ->
                        for (j in 0 until array.length()) {
                            val javaScriptResourceObj = array.getJSONObject(j)
                            val url = javaScriptResourceObj.optString("value")
                            val apiFramework = javaScriptResourceObj.optString("apiFramework")
                            // A missing browserOptional reads as false, which excludes the
                            // resource from getOmidVerifications.
                            val browserOptional = javaScriptResourceObj.optBoolean("browserOptional")
                            javaScriptResources += VastJavaScriptResource(
                                url,
                                apiFramework,
                                browserOptional
                            )
                        }
                    }
                    val trackings = mutableListOf<VastTracking>()
                    adVerificationObj.optJSONArray("Trackings")?.let { array ->
                        for (k in 0 until array.length()) {
                            val tracking = array.getJSONObject(k)
                            val url = tracking.optString("value")
                            val event = tracking.optString("event")
                            val time = tracking.optLong("offset")
                            trackings += VastTracking(
                                url,
                                event,
                                time
                            )
                        }
                    }
                    val verificationParametersObj =
                        adVerificationObj.optJSONObject("VerificationParameters")
                    // Stays null when VerificationParameters is absent; getStringValue is only
                    // reached for a present object.
                    val verificationParameters = verificationParametersObj?.getStringValue("value")
                    adVerifications += VastAdVerification(
                        javaScriptResources,
                        vendor,
                        trackings,
                        verificationParameters
                    )
                }
            }

            return VastAd(impressions, linear, viewableImpressions, adVerifications)
        }
    }
}
