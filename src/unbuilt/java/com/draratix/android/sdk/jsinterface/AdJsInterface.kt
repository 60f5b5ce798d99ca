/*
 * Bridges calls from an ad page's JavaScript into the SDK. Each exposed method forwards a fixed
 * message name to the handler passed in, along with its argument or null. String arguments such as
 * JSON payloads are passed on unparsed, so decoding happens in whatever receives the message.
 */
package com.draratix.android.sdk.jsinterface

import android.webkit.JavascriptInterface
import com.draratix.android.sdk.webview.JsMessageDispatcher
import com.draratix.android.sdk.webview.JsMessageHandler
import com.draratix.android.sdk.webview.JsMessageTarget

/**
 * JavaScript interface for WebView when a video is ad.
 */
internal class AdJsInterface(handler: JsMessageHandler) {
    /**
     * Kept as JsMessageTarget, but every method casts it to JsMessageDispatcher, so the handler
     * given must also implement that type or each JavaScript call throws ClassCastException.
     */
    private val messageTarget: JsMessageTarget = handler

    /**
     * Only methods with this annotation are visible to page scripts, and WebView calls them on its
     * own background thread, not the main thread.
     */
    @JavascriptInterface
    fun pageReady() {
        (messageTarget as JsMessageDispatcher).dispatchMessage("pageReady", null)
    }

    @JavascriptInterface
    fun presentDialog(presentDialogJsonString: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("presentDialog", presentDialogJsonString)
    }

    @JavascriptInterface
    fun adDidComplete() {
        (messageTarget as JsMessageDispatcher).dispatchMessage("adDidComplete", null)
    }

    @JavascriptInterface
    fun payoutComplete() {
        (messageTarget as JsMessageDispatcher).dispatchMessage("payoutComplete", null)
    }

    @JavascriptInterface
    fun abort(context: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("abort", context)
    }

    @JavascriptInterface
    fun startWebtraffic(webTrafficJsonString: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("startWebtraffic", webTrafficJsonString)
    }

    @JavascriptInterface
    fun closeAd() {
        (messageTarget as JsMessageDispatcher).dispatchMessage("closeAd", null)
    }

    @JavascriptInterface
    fun setTrampoline(trampoline: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("setTrampoline", trampoline)
    }

    @JavascriptInterface
    fun startOMSession(sessionData: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("startOMSession", sessionData)
    }

    @JavascriptInterface
    fun endOMSession() {
        (messageTarget as JsMessageDispatcher).dispatchMessage("endOMSession", null)
    }

    @JavascriptInterface
    fun setRecoveryPostParameters(params: String) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("setRecoveryPostParameters", params)
    }

    /**
     * The flag goes out as the text "true" or "false", since messages carry strings.
     */
    @JavascriptInterface
    fun setClosable(closable: Boolean) {
        (messageTarget as JsMessageDispatcher).dispatchMessage("setClosable", closable.toString())
    }
}
