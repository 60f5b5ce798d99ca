/*
 * Each parser checks for one top-level key in a JSON message and returns null when that key is
 * absent. Otherwise it reads the fields of the key's value and builds the result through the
 * supplied constructor. If the key is present but a required field is missing or has the wrong
 * type, org.json throws JSONException instead of returning null.
 */
package com.draratix.android.sdk.bus

import org.json.JSONObject

/**
 * Extracts events from JSON.
 * The parse methods take a constructor to handle subclasses of Event
 */
internal object EventParser {
    /**
     * Only the presence of captureImage matters and its value is never read, so even a JSON null
     * under the key yields an event.
     */
    fun <T> parseCaptureImage(identifier: String, json: JSONObject, constructor: (String) -> T): T? {
        if (!json.has("captureImage")) {
            return null
        }

        return constructor.invoke(identifier)
    }

    /**
     * Reads the data string from the createCalendarEvent object; a non-object value under the key
     * throws JSONException.
     */
    fun <T> parseCreateCalendarEvent(identifier: String, json: JSONObject, constructor: (String, String) -> T): T? {
        if (!json.has("createCalendarEvent")) {
            return null
        }

        return constructor(
            identifier,
            json.getJSONObject("createCalendarEvent").getString("data")
        )
    }

    /**
     * The method is required, but a missing body becomes an empty string through optString.
     */
    fun <T> parseAppJSEvent(identifier: String, json: JSONObject, constructor: (String, String, String) -> T): T? {
        if (!json.has("appJSEvent")) {
            return null
        }

        return constructor(
            identifier,
            json.getJSONObject("appJSEvent").getString("method"),
            json.getJSONObject("appJSEvent").optString("body", "")
        )
    }

    /**
     * Reads errorMessage; an empty message string is passed through unchanged.
     */
    fun <T> parseOnDisplayError(identifier: String, json: JSONObject, constructor: (String, String) -> T): T? {
        if (!json.has("onDisplayError")) {
            return null
        }

        return constructor(
            identifier,
            json.getJSONObject("onDisplayError").getString("errorMessage")
        )
    }

    /**
     * Permissions keep their array order, an empty array gives an empty list, and a missing
     * permissionId throws.
     */
    fun <T> parsePermissionRequest(identifier: String, json: JSONObject, constructor: (String, List<String>, Int) -> T): T? {
        if (!json.has("permissionRequest")) {
            return null
        }
        val jsArray = json.getJSONObject("permissionRequest")
                .getJSONArray("permissions")
        val permissionList = ArrayList<String>()
        for (i in 0 until jsArray.length()) {
            permissionList.add(jsArray.getString(i))
        }
        return constructor(
            identifier,
            permissionList,
            json.getJSONObject("permissionRequest").getInt("permissionId")
        )
    }

    /**
     * For {"showDraraTixBrowser":{"instanceId":"a1"}}, the constructor receives the identifier and
     * "a1".
     */
    fun <T> parseShowDraraTixBrowser(identifier: String, json: JSONObject, constructor: (String, String) -> T): T? {
        if (!json.has("showDraraTixBrowser")) {
            return null
        }

        return constructor(
            identifier,
            json.getJSONObject("showDraraTixBrowser").getString("instanceId")
        )
    }

    fun <T> parseShowNativeBrowser(identifier: String, json: JSONObject, constructor: (String, String) -> T): T? {
        if (!json.has("showNativeBrowser")) {
            return null
        }

        return constructor(
            identifier,
            json.getJSONObject("showNativeBrowser").getString("url")
        )
    }

    fun <T> parseOpenOutsideApplication(identifier: String, json: JSONObject, constructor: (String, String) -> T): T? {
        if (!json.has("openOutsideApplication")) {
            return null
        }

        return constructor(
            identifier,
            json.getJSONObject("openOutsideApplication").getString("url")
        )
    }

    /**
     * Like parseShowNativeBrowser and parseOpenOutsideApplication, this reads only the url string,
     * and any other fields in the object are ignored.
     */
    fun <T> parseStorePicture(identifier: String, json: JSONObject, constructor: (String, String) -> T): T? {
        if (!json.has("storePicture")) {
            return null
        }

        return constructor(
            identifier,
            json.getJSONObject("storePicture").getString("url")
        )
    }
}
