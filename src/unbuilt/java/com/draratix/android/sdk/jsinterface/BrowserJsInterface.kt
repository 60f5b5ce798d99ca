/*
 * Exposes browser-like actions to JavaScript in a WebView showing HTML content. Each call becomes
 * a named message for the handler, carrying its raw argument, null, or a small JSON string. The
 * handler must also be a JsMessageDispatcher, as every method casts to it.
 */
package com.draratix.android.sdk.jsinterface

import android.webkit.JavascriptInterface
import com.draratix.android.sdk.webview.JsMessageDispatcher
import com.draratix.android.sdk.webview.JsMessageHandler
import com.draratix.android.sdk.webview.JsMessageTarget
import org.json.JSONObject

/**
 * JavaScript interface for WebView which shows HTML content.
 */
internal class BrowserJsInterface(handler: JsMessageHandler) {
    private val messageTarget: JsMessageTarget = handler

    @JavascriptInterface
    fun open(url: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("open", url)
    }

    @JavascriptInterface
    fun close() {
        (messageTarget as JsMessageDispatcher).dispatchMessage("close", null)
    }

    @JavascriptInterface
    fun playVideo(url: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("playVideo", url)
    }

    @JavascriptInterface
    fun storePicture(uri: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("storePicture", uri)
    }

    @JavascriptInterface
    fun createCalendarEvent(params: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("createCalendarEvent", params)
    }

    /**
     * Both values are packed as JSON strings, so a call with true and a mode gives
     * {"allowOrientationChange":"true","forceOrientationChange":<mode>}, and the receiver reads
     * the flag as text, not as a JSON boolean.
     */
    @JavascriptInterface
    fun setOrientationProperties(
        allowOrientationChange: Boolean,
        forceOrientation: String
    ) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("setOrientationProperties", JSONObject(
            mapOf(
            "allowOrientationChange" to allowOrientationChange.toString(),
            "forceOrientationChange" to forceOrientation
        )
        ).toString())
    }

    /**
     * Sent as the text "true" or "false".
     */
    @JavascriptInterface
    fun useCustomClose(hasCustomClose: Boolean) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("useCustomClose", hasCustomClose.toString())
    }
}
