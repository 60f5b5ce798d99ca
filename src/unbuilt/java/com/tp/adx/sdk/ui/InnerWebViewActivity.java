/*
 * A full-screen activity that opens the URL from its launch intent in a WebView taken from a
 * layout, and reports one open event once the page has loaded. onCreate reads the url, request id,
 * pid and payload extras, configures the WebView, loads the url, and then installs a client that
 * counts pending page loads. The first time a finished load brings the count to zero, and both the
 * request id and the pid are present, InnerSendEventMessage.sendOpenAd is called. eventSent limits
 * this to one event per activity instance. The back button steps through WebView history before it
 * closes the activity.
 */
package com.tp.adx.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tp.adx.sdk.bean.TPPayloadInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tradplus.ads.common.util.ResourceUtils;

import java.lang.reflect.Method;

/**
 * Default Android activity to launch a url.
 */
public class InnerWebViewActivity extends Activity {
    public static final String TAG = "InnerSDK";
    /**
     * Extra names that a caller must use when it builds the launching Intent; the payload under
     * INNER_ACTIVITY_TP_KEY must be a serializable TPPayloadInfo.
     */
    public static final String INNER_ACTIVITY_URL_KEY = "inner_adx_url";
    public static final String INNER_ACTIVITY_PID_KEY = "inner_adx_pid";
    public static final String INNER_ACTIVITY_REQUEST_ID_KEY = "inner_adx_request_id";
    public static final String INNER_ACTIVITY_TP_KEY = "inner_adx_tp";

    /**
     * Set on the first zero-count page finish and never reset, so later navigations in the same
     * activity send nothing.
     */
    public boolean eventSent = false;
    public TPPayloadInfo payloadInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(ResourceUtils.getLayoutIdByName(this,"tp_activity_inner_web_view"));
        Intent intent = getIntent();

        String url = null;
        String requestId = null;
        String pid = null;
        // If the payload read or its cast throws, the strings already read keep their values and
        // only the later assignments are lost.
        try {
            if (intent != null) {
                url = intent.getStringExtra(INNER_ACTIVITY_URL_KEY);
                requestId = intent.getStringExtra(INNER_ACTIVITY_REQUEST_ID_KEY);
                pid = intent.getStringExtra(INNER_ACTIVITY_PID_KEY);
                payloadInfo = (TPPayloadInfo) intent.getSerializableExtra(INNER_ACTIVITY_TP_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Final copies for the anonymous client: url2 holds requestId and url3 holds pid.
        final String url2 = requestId;
        final String url3 = pid;
        InnerLog.v("onCreate url:" + url + " requestId:" + requestId + " pid:" + pid);
        if (null == url) {
            finish();
        }

        WebView tpWebView = findViewById(ResourceUtils.getViewIdByName(this,"tp_inner_activity_webview"));
        tpWebView.setHorizontalScrollBarEnabled(false);
        tpWebView.setHorizontalScrollbarOverlay(false);
        tpWebView.setVerticalScrollBarEnabled(false);
        tpWebView.setVerticalScrollbarOverlay(false);
        tpWebView.requestFocus();
        configureWebView(tpWebView);
        tpWebView.loadUrl(url);
        tpWebView.setWebViewClient(new WebViewClient() {
            // Each override call adds one, onPageStarted raises the count to at least one, and
            // each finish subtracts one. For example: start (1), redirect override (2), finish
            // (1), finish (0), and the event fires.
            private int pendingPageCount = 0;
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                pendingPageCount++;
                // Returning the default result lets the WebView load the URL itself; the override
                // only counts the navigation.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pendingPageCount = Math.max(pendingPageCount, 1);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only a finish that lands exactly on zero counts as loaded. A count that falls
                // below zero is brought back to one by the next onPageStarted.
                if (--pendingPageCount == 0) {
                    if (eventSent) {
                        return;
                    }
                    eventSent = true;
                    // The open event is sent only when both the request id and the pid were
                    // supplied.
                    if (null != url2 && null != url3) {
                        InnerSendEventMessage.sendOpenAd(getApplicationContext(), url2, url3, 1, payloadInfo);
                    }
                }
            }
        });
    }

    /**
     * Applies the same settings as InnerMraidWebView.configureSettings and also removes three
     * named JavaScript interfaces. Removing a name that was never registered does nothing.
     */
    public final void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT < 33) {
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCacheMaxSize(1048576);
            webSettings.setAppCachePath(this.getCacheDir().getAbsolutePath());
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setSavePassword(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);


        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        webSettings.setMediaPlaybackRequiresUserGesture(false);

        try {
          webSettings.setAllowUniversalAccessFromFileURLs(false);
          webSettings.setAllowFileAccessFromFileURLs(false);
        } catch (Throwable e) {
          e.printStackTrace();
        }

        try {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Method method = WebSettings.class.getDeclaredMethod("setDisplayZoomControls", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(webSettings, false);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onBackPressed() {
        InnerLog.v("onBackPressed");
        WebView webView = findViewById(ResourceUtils.getViewIdByName(this,"tp_inner_activity_webview"));
        // Back navigates within the page history first, and the activity closes only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        }else{
            finish();
        }
    }
}
