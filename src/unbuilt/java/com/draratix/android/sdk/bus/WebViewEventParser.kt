package com.draratix.android.sdk.bus

import com.draratix.android.sdk.webview.WebViewEventFactory

/**
 * Parsing is delegated entirely to WebViewEventFactory.
 */
object WebViewEventParser : (String, String) -> Any? {
    override fun invoke(id: String, data: String): Any? {
        return WebViewEventFactory.create(id, data)
    }
}
