/*
 * Maps a JSON payload posted for the in-app browser overlay to a typed event. Keys for closing,
 * navigation state, share sheet, presenting and presentation-state changes are tested inline. Then
 * the shared EventParser helpers are tried with overlay factories, each yielding null when its key
 * is missing. The first matching key wins, and exceptions or unmatched payloads become an
 * InvalidEvent.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.overlay.OverlayAppJSEventFactory
import com.draratix.android.sdk.overlay.OverlayCaptureImageFactory
import com.draratix.android.sdk.overlay.OverlayCreateCalendarEventFactory
import com.draratix.android.sdk.overlay.OverlayDisplayErrorFactory
import com.draratix.android.sdk.overlay.OverlayEvent
import com.draratix.android.sdk.overlay.OverlayPermissionRequestFactory
import com.draratix.android.sdk.overlay.OverlayStorePictureFactory
import org.json.JSONObject

object OverlayEventParser : (String, String) -> Event2 {
    override fun invoke(id: String, data: String): Event2 {
        try {
            val dataObject = JSONObject(data)

            // closeBrowser and presentBrowserView carry no fields; only the presence of the key is
            // checked.
            if (dataObject.has("closeBrowser")) {
                return OverlayEvent.CloseBrowser(id)
            }
            // enableBack, enableForward and title must all be present; if one is missing, the call
            // throws and the payload is reported invalid.
            if (dataObject.has("navigationViewChange")) {
                val enableBack =
                    dataObject.getJSONObject("navigationViewChange").getBoolean("enableBack")
                val enableForward =
                    dataObject.getJSONObject("navigationViewChange").getBoolean("enableForward")
                val title = dataObject.getJSONObject("navigationViewChange").getString("title")
                return OverlayEvent.NavigationViewChange(id, enableBack, enableForward, title)
            }
            if (dataObject.has("openShareSheet")) {
                val shareSheetData = dataObject.getJSONObject("openShareSheet").getString("data")
                return OverlayEvent.OpenShareSheet(id, shareSheetData)
            }
            if (dataObject.has("presentBrowserView")) {
                return OverlayEvent.PresentBrowserView(id)
            }
            if (dataObject.has("presentationStateChange")) {
                val from = dataObject.getJSONObject("presentationStateChange").getString("from")
                val to = dataObject.getJSONObject("presentationStateChange").getString("to")
                // The url is nested one level deeper, under data, so a payload such as
                // {"presentationStateChange":{"from":"a","to":"b"}} with no data object fails here
                // even though from and to were read.
                val url =
                    dataObject.getJSONObject("presentationStateChange").getJSONObject("data")
                        .getString("url")
                return OverlayEvent.PresentationStateChange(id, from, to, url)
            }

            // No show-browser, native-browser or open-outside-application checks are made here, so
            // such payloads fall through to the no-match result.
            EventParser.parseCaptureImage(
                id,
                dataObject,
                OverlayCaptureImageFactory
            )?.run {
                return this
            }
            EventParser.parsePermissionRequest(
                id,
                dataObject,
                OverlayPermissionRequestFactory
            )?.run {
                return this
            }
            EventParser.parseAppJSEvent(
                id,
                dataObject,
                OverlayAppJSEventFactory
            )?.run {
                return this
            }
            EventParser.parseCreateCalendarEvent(
                id,
                dataObject,
                OverlayCreateCalendarEventFactory
            )?.run {
                return this
            }
            EventParser.parseStorePicture(
                id,
                dataObject,
                OverlayStorePictureFactory
            )?.run {
                return this
            }
            EventParser.parseOnDisplayError(
                id,
                dataObject,
                OverlayDisplayErrorFactory
            )?.run {
                return this
            }
        } catch (exception: Exception) {
            return Event2.InvalidEvent(id, exception.localizedMessage ?: "")
        }
        // Reached only when every check returned null; the raw data is followed directly by the
        // notice.
        return Event2.InvalidEvent(id, (data + "No matching events found"))
    }
}
