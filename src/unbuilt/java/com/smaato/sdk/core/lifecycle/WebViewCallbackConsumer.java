/*
 * Bundles five actions in one Consumer chosen by kind. They cover observer forwarding in
 * ActivityLifecycle, callback dispatch in BaseWebViewClient and InterstitialCsmAdPresenterImpl,
 * tracker teardown for the object reached through a g0.a listener's this$0, and an error report to
 * a banner listener.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.image.ad.g0;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;

public final class WebViewCallbackConsumer implements Consumer {

    public final Object    captured;
    public final int       kind;

    public WebViewCallbackConsumer(Object object, int n) {
        this.kind = n;
        this.captured = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ActivityLifecycle.d((ActivityLifecycle)this.captured, (Lifecycle.Observer)object);
                return;
            }
            case 1: {
                BaseWebViewClient.a((String)this.captured, (BaseWebViewClient.WebViewClientCallback)object);
                return;
            }
            case 2: {
                g0.a listener = (g0.a)this.captured;
                VisibilityTracker visibilityTracker = (VisibilityTracker)object;
                // Unlike the teardown in TypeBuilderConsumer, the f reference is cleared first and
                // the tracker destroyed after, so f no longer points at it during destroy.
                listener.this$0.f.set(null);
                visibilityTracker.destroy();
                return;
            }
            case 3: {
                InterstitialCsmAdPresenterImpl.c((InterstitialCsmAdPresenterImpl)this.captured, (CsmAdPresenter.Listener)object);
                return;
            }
        }
        // In the default branch for kind 4 and above, the banner listener's onAdError receives
        // handler.this$0 rather than the handler itself.
        com.smaato.sdk.richmedia.ad.g.c handler = (com.smaato.sdk.richmedia.ad.g.c)this.captured;
        ((BannerAdPresenter.Listener)object).onAdError(handler.this$0);
    }
}
