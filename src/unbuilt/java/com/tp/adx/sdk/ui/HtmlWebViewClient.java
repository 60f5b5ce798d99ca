/*
 * Counts page loads in an InnerHtmlWebView and fires its load listener the first time the count
 * settles at zero. Every URL navigation is intercepted and reported to the listener as a jump.
 */
package com.tp.adx.sdk.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class HtmlWebViewClient extends WebViewClient {

    public final InnerHtmlWebView webView;

    public int pendingLoads = 0;

    public HtmlWebViewClient(final InnerHtmlWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        // Math.max lifts the counter to at least 1 without adding to a count that an intercepted
        // URL has already raised.
        pendingLoads = Math.max(pendingLoads, 1);
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        pendingLoads--;
        // The one-time loaded flag is set only at exactly zero; once it is set, a later finish at
        // zero returns before the scale script runs.
        if (pendingLoads == 0) {
            if (webView.loaded) {
                return;
            }
            webView.loaded = true;
            if (webView.loadListener != null) {
                webView.loadListener.onLoaded();
            }
        }
        webView.setWebViewScaleJS();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        pendingLoads++;
        //when click url
        if (webView.loadListener != null) {
            webView.loadListener.onJump(url);
        }
        return true;
    }
}
