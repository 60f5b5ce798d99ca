/*
 * Converts a JSONArray or a JSONObject to a string by passing it to u.a or u.b, each called with
 * 1, and then calling toString on the result.
 */
package com.google.firebase.heartbeatinfo

import com.google.firebase.inappmessaging.internal.injection.modules.u
import org.json.JSONArray
import org.json.JSONObject

object JsonStrings : g {
    @JvmStatic
    fun jsonArrayToString(jsonArray: JSONArray): String {
        return u.a(jsonArray, 1).toString()
    }

    @JvmStatic
    fun JSONObject.jsonObjectToString(): String {
        return u.b(this, 1).toString()
    }
}
