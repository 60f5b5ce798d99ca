/*
 * Converts a JSON payload posted for a fullscreen placement into a typed event.
 * Fullscreen-specific keys for web view loading, catalog reloads, recovery params and closability
 * are read inline first. After them, the shared EventParser helpers are tried one by one with
 * fullscreen factories, each returning null when its key is absent. The first match decides the
 * result, so a payload carrying several keys yields only the earliest. Any parse or missing-field
 * exception, and any payload that matches nothing, comes back as an InvalidEvent.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.fullscreen.FullscreenAppJSEventFactory
import com.draratix.android.sdk.fullscreen.FullscreenCaptureImageFactory
import com.draratix.android.sdk.fullscreen.FullscreenCreateCalendarEventFactory
import com.draratix.android.sdk.fullscreen.FullscreenDisplayErrorFactory
import com.draratix.android.sdk.fullscreen.FullscreenEvent
import com.draratix.android.sdk.fullscreen.FullscreenOpenOutsideApplicationFactory
import com.draratix.android.sdk.fullscreen.FullscreenPermissionRequestFactory
import com.draratix.android.sdk.fullscreen.FullscreenShowDraraTixBrowserFactory
import com.draratix.android.sdk.fullscreen.FullscreenShowNativeBrowserFactory
import com.draratix.android.sdk.fullscreen.FullscreenStorePictureFactory
import org.json.JSONObject

object FullscreenEventParser : (String, String) -> Event2 {
    override fun invoke(id: String, data: String): Event2 {
        try {
            val dataObject = JSONObject(data)

            if (dataObject.has("webViewLoadStarted")) {
                // The nested object must hold a string url; a missing field throws and the catch
                // turns it into an InvalidEvent.
                val url = dataObject.getJSONObject("webViewLoadStarted").getString("url")
                return FullscreenEvent.WebViewLoadStarted(id, url)
            }
            if (dataObject.has("webViewLoadFinished")) {
                val url = dataObject.getJSONObject("webViewLoadFinished").getString("url")
                return FullscreenEvent.WebViewLoadFinished(id, url)
            }
            if (dataObject.has("webViewError")) {
                val message = dataObject.getJSONObject("webViewError").getString("message")
                // Unlike message and url, code is optional: optInt gives 0 when it is missing or
                // not a number, so {"message":"x","url":"u"} produces code 0.
                val code = dataObject.getJSONObject("webViewError").optInt("code")
                val url = dataObject.getJSONObject("webViewError").getString("url")
                return FullscreenEvent.WebViewError(id, message, code, url)
            }
            if (dataObject.has("catalogFrameReload")) {
                val url = dataObject.getJSONObject("catalogFrameReload").getString("url")
                // All three of url, params and query are required strings; lacking any one makes
                // the whole event invalid rather than partly filled.
                val params = dataObject.getJSONObject("catalogFrameReload").getString("params")
                val query = dataObject.getJSONObject("catalogFrameReload").getString("query")
                return FullscreenEvent.CatalogFrameReload(id, url, params, query)
            }
            if (dataObject.has("setRecoveryParams")) {
                val params = dataObject.getJSONObject("setRecoveryParams").getString("params")
                return FullscreenEvent.SetRecoveryParams(id, params)
            }
            if (dataObject.has("setClosable")) {
                // Both flags are required; org.json's getBoolean accepts a JSON boolean or the
                // strings "true" and "false" and throws on anything else.
                val isClosable = dataObject.getJSONObject("setClosable").getBoolean("isClosable")
                val disableDialog =
                    dataObject.getJSONObject("setClosable").getBoolean("disableDialog")
                return FullscreenEvent.SetClosable(id, isClosable, disableDialog)
            }


            // Here the app JS event check comes before the browser checks, so a payload holding
            // both resolves to the app JS event.
            EventParser.parseAppJSEvent(
                id,
                dataObject,
                FullscreenAppJSEventFactory
            )?.run {
                return this
            }

            EventParser.parseShowDraraTixBrowser(
                id,
                dataObject,
                FullscreenShowDraraTixBrowserFactory
            )?.run {
                return this
            }

            EventParser.parseShowNativeBrowser(
                id,
                dataObject,
                FullscreenShowNativeBrowserFactory
            )?.run {
                return this
            }

            EventParser.parseOpenOutsideApplication(
                id,
                dataObject,
                FullscreenOpenOutsideApplicationFactory
            )?.run {
                return this
            }

            EventParser.parseCreateCalendarEvent(
                id,
                dataObject,
                FullscreenCreateCalendarEventFactory
            )?.run {
                return this
            }

            EventParser.parseStorePicture(
                id,
                dataObject,
                FullscreenStorePictureFactory
            )?.run {
                return this
            }

            // Capture image and permission request are handled for fullscreen placements but are
            // not among the banner parser's checks.
            EventParser.parseCaptureImage(
                id,
                dataObject,
                FullscreenCaptureImageFactory
            )?.run {
                return this
            }

            EventParser.parsePermissionRequest(
                id,
                dataObject,
                FullscreenPermissionRequestFactory
            )?.run {
                return this
            }

            EventParser.parseOnDisplayError(
                id,
                dataObject,
                FullscreenDisplayErrorFactory
            )?.run {
                return this
            }
        } catch (exception: Exception) {
            // A null localizedMessage becomes an empty reason.
            return Event2.InvalidEvent(id, exception.localizedMessage ?: "")
        }
        return Event2.InvalidEvent(id, (data + "No matching events found"))
    }
}
