/*
 * Hosts inline ad HTML in a WebView and drives the page's mraidbridge object by loading
 * "javascript:" URLs. The constructor hides scroll bars, applies settings and installs the custom
 * clients. loadHtmlResponse loads the markup, and handlePageLoad then sends the bridge a fixed run
 * of capability, placement, ready, viewability, state and size calls. Visibility changes, detach
 * and short taps are forwarded to mHtmlLoadListener, inherited from BaseWebView, which may be null
 * and is cleared on destroy. mraidViewable is shared between onVisibilityChanged and
 * handlePageLoad, so the viewable value sent at load is whatever the last visibility change left.
 */
package com.tp.adx.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.tp.adx.sdk.util.InnerLog;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class InnerMraidWebView extends BaseWebView {

    /**
     * Built once, when the class loads, by prefixing the bridge source with "javascript:".
     */
    public static final String JAVASCRIPT_INJECTION = "javascript:" + MraidJavascript.JAVASCRIPT_SOURCE;
    /**
     * Starts false and changes only through setMraidViewable, which skips repeated values.
     */
    public boolean mraidViewable;


    public InnerMraidWebView(Context context, boolean isInterstitial) {
        super(context);

        this.setHorizontalScrollBarEnabled(false);
        this.setHorizontalScrollbarOverlay(false);
        this.setVerticalScrollBarEnabled(false);
        this.setVerticalScrollbarOverlay(false);
        this.requestFocus();
        configureSettings();
        this.setBackgroundColor(Color.TRANSPARENT);

        // Both clients are installed after the settings, and the WebView client is given this
        // view.
        this.setWebViewClient(new InnerMraidWebViewClient(this));
        this.setWebChromeClient(new InnerMraidWebChromeClient());
    }



    // Null urls are ignored.
    @Override
    public void loadUrl(final String url) {
        if (url == null) {
            return;
        }

        super.loadUrl(url);
    }

    /**
     * The mraidWebView argument is not read. Each call wraps the same script bytes in a new
     * in-memory stream, since a stream can be consumed only once. On Android getBytes() uses UTF-8
     * by default, which matches the declared encoding.
     */
    public static WebResourceResponse createMraidInjectionResponse(final InnerMraidWebView mraidWebView) {
        final ByteArrayInputStream inputStream = new ByteArrayInputStream(JAVASCRIPT_INJECTION.getBytes());
        InnerLog.v("createMraidInjectionResponse");
        return new WebResourceResponse("text/javascript", "UTF-8", inputStream);
    }

    /**
     * The app cache setters are called only below API 33, because that API level removed them;
     * 1048576 bytes is a 1 MiB cache cap.
     */
    public final void configureSettings() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT < 33) {
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCacheMaxSize(1048576);
            webSettings.setAppCachePath(this.getContext().getCacheDir().getAbsolutePath());
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Wrapped so that a platform without these setters, or one that throws from them, only
        // logs a stack trace and the remaining settings are still applied.
        try {
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setSavePassword(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);



        webSettings.setMediaPlaybackRequiresUserGesture(false);

        try {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Called by reflection, and any failure is silently ignored. When it succeeds, the
            // on-screen zoom buttons stay hidden while built-in zoom stays on.
            Method method = WebSettings.class.getDeclaredMethod("setDisplayZoomControls", Boolean.TYPE);
            method.setAccessible(true);
            method.invoke(webSettings, false);
        } catch (Exception ignored) {
        }
    }

    /**
     * JSONObject.quote turns the id into a JavaScript string literal, so an id of close becomes
     * window.mraidbridge.nativeCallComplete("close").
     */
    public void commandCompleteEvent(final String id) {
        final String jsTemplate = "window.mraidbridge.nativeCallComplete(%s)";
        final String js = String.format(jsTemplate, JSONObject.quote(id));
        injectJavaScript(js);
    }

    /**
     * Every bridge call in this class goes through here. The script runs as a javascript: URL
     * through the overridden loadUrl, and the full script text is logged.
     */
    public final void injectJavaScript(final String javascript) {
        InnerLog.i("injectJavaScript: " + javascript);
        final String url = "javascript:" + javascript;
        loadUrl(url);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after the base teardown so that later touch, visibility and detach callbacks
        // find null and skip the listener.
        mHtmlLoadListener = null;
    }



    /**
     * Notifies the listener only on a real change, so two VISIBLE reports in a row produce a
     * single callback.
     */
    private void setMraidViewable(final boolean viewable) {
        if (mraidViewable == viewable) {
            return;
        }
        mraidViewable = viewable;
        if (mHtmlLoadListener != null) {
            mHtmlLoadListener.onVisibilityChanged(viewable);
        }
    }

    /**
     * Each step is a separate javascript: load, and the steps run in the order written. All
     * supports flags are sent as false and placement as "inline". The size calls are sent while
     * the state is "expanded", and the state is then set to "default" before the final ready
     * notification.
     */
    public void handlePageLoad(final MraidScreenMetrics mraidScreenMetrics) {
        String javascript = "mraidbridge.setSupports(false,false,false,false,false)";
        injectJavaScript(javascript);
        InnerLog.i("handlePageLoad viewable: " + mraidViewable);
        injectJavaScript("mraidbridge.setPlacementType(" + JSONObject.quote("inline") + ")");
        injectJavaScript("mraidbridge.fireReadyEvent()");
        injectJavaScript("mraidbridge.setIsViewable(" + mraidViewable + ")");
        injectJavaScript("mraidbridge.setState(" + JSONObject.quote("expanded") + ")");
        notifyScreenMetrics(mraidScreenMetrics);
        injectJavaScript("mraidbridge.setState(" + JSONObject.quote("default") + ")");
        injectJavaScript("mraidbridge.notifyReadyEvent();");
    }


    // Static nested class for specifying dimensions to Mraid Javascript once this WebView has
    // loaded.
    public static class MraidScreenMetrics {
        /**
         * These four strings are joined unquoted into calls such as
         * mraidbridge.setScreenSize(...), so each must already be valid JavaScript argument text.
         * A null field becomes the literal null.
         */
        public String rootViewRectDips;
        public String currentAdRectDips;
        public String defaultAdRectDips;
        public String screenRectDips;

        public String getCurrentAdRectDips() {
            return currentAdRectDips;
        }


        public String getDefaultAdRectDips() {
            return defaultAdRectDips;
        }

        public String getRootViewRectDips() {
            return rootViewRectDips;
        }


        public String getScreenRectDips() {
            return screenRectDips;
        }

    }

    @Override
    public void loadHtmlResponse(String htmlResponse) {
        // A null base URL makes the document load with an about:blank origin.
        htmlLoaded=false;
        loadDataWithBaseURL(null, htmlResponse, "text/html", "utf-8", null);
    }

    public void notifyScreenMetrics(final MraidScreenMetrics mraidScreenMetrics) {
        // The four setters are combined into one script, joined by semicolons. The size-change
        // event is sent after them as a second script and uses the current ad rect.
        String js = "mraidbridge.setScreenSize(" + mraidScreenMetrics.getScreenRectDips() + ");" + "mraidbridge.setMaxSize(" + mraidScreenMetrics.getRootViewRectDips() + ");" + "mraidbridge.setCurrentPosition(" + mraidScreenMetrics.getCurrentAdRectDips() + ");" + "mraidbridge.setDefaultPosition(" + mraidScreenMetrics.getDefaultAdRectDips() + ")";
        injectJavaScript(js);
        injectJavaScript("mraidbridge.notifySizeChangeEvent(" + mraidScreenMetrics.getCurrentAdRectDips() + ")");
    }

    @Override
    public void onDetachedFromWindow() {
        // This runs on every detach, not only on destroy, so a view that is detached and attached
        // again has already reported onDestory.
        if (mHtmlLoadListener != null) {
            mHtmlLoadListener.onDestory();
        }
        super.onDetachedFromWindow();
    }

    public int touchDownX = 0;
    public int touchDownY = 0;
    public boolean touchInProgress = false;
    public boolean htmlLoaded = false;

    // A touch that ends within 100px of where it started counts as a click.
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = (int) event.getX();
            touchDownY = (int) event.getY();
            touchInProgress = true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int moveX = (int) event.getX();
            int moveY = (int) event.getY();
            // The limit applies to each axis on its own. For example, a touch down at (10,10)
            // followed by a move to (10,120) gives dy = 110 > 100, so the later ACTION_UP is not
            // treated as a click.
            if (Math.abs(moveX - touchDownX) > 100 || Math.abs(moveY - touchDownY) > 100) {
                touchInProgress = false;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_UP && touchInProgress) {
            touchInProgress = false;
            if (mHtmlLoadListener != null) {
                mHtmlLoadListener.onClicked();
            }
        }

        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchInProgress = false;
        }
        // The event always goes on to WebView as well, so the page still receives taps and
        // scrolls, and WebView's result is returned.
        return super.onTouchEvent(event);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // visibility is that of changedView, which may be an ancestor, so hiding a parent
        // container also reports the ad as not viewable.
        setMraidViewable(visibility == VISIBLE);
    }

    @Override
    public void stopLoading() {
        // mIsDestroyed comes from the base class, and a destroyed view returns here without
        // touching its settings.
        if (mIsDestroyed) {
            return;
        }

        WebSettings webSettings = this.getSettings();
        if (webSettings == null) {
            return;
        }

        // JavaScript is turned off only while the stop runs and is always turned back on
        // afterwards.
        webSettings.setJavaScriptEnabled(false);
        super.stopLoading();
        webSettings.setJavaScriptEnabled(true);
    }

    public boolean isMraidViewable() {
        return mraidViewable;
    }
}
