/*
 * Turns a raw JSON string posted for a banner placement into a typed event. The payload's
 * top-level keys are tested in a fixed order, and the first match wins. Four banner-only keys are
 * handled inline, then the shared EventParser helpers are tried, each given a banner factory and
 * returning null when its key is absent. Malformed JSON, or a matched key missing a required
 * field, becomes an InvalidEvent carrying the exception message, and a payload matching nothing
 * also becomes an InvalidEvent.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.banner.BannerAppJSEventFactory
import com.draratix.android.sdk.banner.BannerCreateCalendarEventFactory
import com.draratix.android.sdk.banner.BannerDisplayErrorFactory
import com.draratix.android.sdk.banner.BannerEvent
import com.draratix.android.sdk.banner.BannerOpenOutsideApplicationFactory
import com.draratix.android.sdk.banner.BannerShowDraraTixBrowserFactory
import com.draratix.android.sdk.banner.BannerShowNativeBrowserFactory
import com.draratix.android.sdk.banner.BannerStorePictureFactory
import org.json.JSONObject

object BannerEventParser : (String, String) -> Event2 {
    override fun invoke(id: String, data: String): Event2 {
        try {
            val dataObject = JSONObject(data)

            // Only the presence of the key matters and its value is ignored, so
            // {"loadAdSuccess":null} still yields LoadAdSuccess; if a payload also holds
            // loadAdFailure, this earlier check wins.
            if (dataObject.has("loadAdSuccess")) {
                return BannerEvent.LoadAdSuccess(id)
            }
            if (dataObject.has("loadAdFailure")) {
                // Needs loadAdFailure to be an object with a string error; otherwise org.json
                // throws and the catch below reports it as invalid.
                val error = dataObject.getJSONObject("loadAdFailure").getString("error")
                return BannerEvent.LoadAdFailure(id, error)
            }
            if (dataObject.has("onAdClicked")) {
                return BannerEvent.AdClicked(id)
            }
            if (dataObject.has("notifyAdClosed")) {
                return BannerEvent.AdClosed(id)
            }

            EventParser.parseShowDraraTixBrowser(
                id,
                dataObject,
                BannerShowDraraTixBrowserFactory
            )?.run {
                return this
            }

            EventParser.parseShowNativeBrowser(
                id,
                dataObject,
                BannerShowNativeBrowserFactory
            )?.run { return this }

            EventParser.parseOpenOutsideApplication(
                id,
                dataObject,
                BannerOpenOutsideApplicationFactory
            )?.run {
                return this
            }

            EventParser.parseCreateCalendarEvent(
                id,
                dataObject,
                BannerCreateCalendarEventFactory
            )?.run {
                return this
            }

            EventParser.parseStorePicture(
                id,
                dataObject,
                BannerStorePictureFactory
            )?.run {
                return this
            }

            EventParser.parseAppJSEvent(
                id,
                dataObject,
                BannerAppJSEventFactory
            )?.run {
                return this

            }

            EventParser.parseOnDisplayError(
                id,
                dataObject,
                BannerDisplayErrorFactory
            )?.run {
                return this
            }
        } catch (exception: Exception) {
            // localizedMessage can be null, in which case the reason is an empty string.
            return Event2.InvalidEvent(id, exception.localizedMessage ?: "")
        }
        // Reached only when no check matched; the reason is the raw data with the notice appended
        // directly after it.
        return Event2.InvalidEvent(id, (data + "No matching events found"))
    }
}
