/*
 * Wraps five actions in one Consumer selected by kind. Kinds 0 to 3 hand the captured object and
 * the accepted callback to static routines in ActivityLifecycle, BaseWebViewClient,
 * InterstitialCsmAdPresenterImpl and MraidInteractor, and the default tells a ResizeManager
 * listener it has resized.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ResizeManager;

public final class ResizedListenerConsumer implements Consumer {

    public final Object    captured;
    public final int       kind;

    public ResizedListenerConsumer(Object object, int n) {
        this.kind = n;
        this.captured = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ActivityLifecycle.a((ActivityLifecycle)this.captured, (Lifecycle.Observer)object);
                return;
            }
            case 1: {
                // For this kind captured is a String, and it is passed first, ahead of the web
                // view client callback taken from accept.
                BaseWebViewClient.d((String)this.captured, (BaseWebViewClient.WebViewClientCallback)object);
                return;
            }
            case 2: {
                InterstitialCsmAdPresenterImpl.a((InterstitialCsmAdPresenterImpl)this.captured, (InterstitialCsmAdPresenter.Listener)object);
                return;
            }
            case 3: {
                MraidInteractor.w((MraidExposureProperties)this.captured, (MraidInteractor.Callback)object);
                return;
            }
        }
        // Reached for kind 4 or any other unmatched value, and the listener gets the close button
        // read from the manager's d field when accept runs.
        ResizeManager resizeManager = (ResizeManager)this.captured;
        ((ResizeManager.Listener)object).onResized(resizeManager.d.getCloseButton());
    }
}
