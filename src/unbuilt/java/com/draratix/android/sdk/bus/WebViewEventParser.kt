/*
 * Passes each web view payload's id and data unchanged to WebViewEventFactory.create.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.webview.WebViewEventFactory

object WebViewEventParser : (String, String) -> Event2 {
    override fun invoke(id: String, data: String): Event2 {
        return WebViewEventFactory.create(id, data)
    }
}
