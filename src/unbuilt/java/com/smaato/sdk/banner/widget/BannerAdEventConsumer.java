/*
 * Pairs an object captured at construction with a value passed later, for four two-argument
 * actions selected by kind. In each case the captured target fills one parameter and the accepted
 * object fills the other. Kind 0 passes a banner presenter and view to BannerViewLoader.z. Kind 1
 * calls onAdImpressed on an interstitial listener with the captured object. Kind 2 forwards to a
 * static rich-media helper. Any other kind treats the argument as an Exception raised for the
 * captured interactor.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaAdInteractor;
import com.smaato.sdk.richmedia.ad.RichMediaAdObject;

public final class BannerAdEventConsumer implements Consumer {
    // Selects the action performed by accept()
    public final int kind;
    /**
     * Its expected type depends on kind, so callers must pass the matching target and kind
     * together.
     */
    public final Object target;

    public BannerAdEventConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object captured = this.target;
        switch (i) {
            case 0:
                BannerViewLoader.z((BannerAdPresenter) captured, (BannerView) obj);
                return;
            case 1:
                ((InterstitialAdPresenter.Listener) obj).onAdImpressed((com.smaato.sdk.image.ad.g0) captured);
                return;
            case 2:
                com.smaato.sdk.richmedia.ad.g.b((com.smaato.sdk.richmedia.ad.g) captured, (BannerAdPresenter.Listener) obj);
                return;
            default:
                RichMediaAdInteractor richMediaAdInteractor = (RichMediaAdInteractor) captured;
                Exception exc = (Exception) obj;
                // Passes the ad's API context, click-tracking URLs and the exception to
                // handleAdQualityViolationIfRequired. getAdObject() is cast to RichMediaAdObject,
                // so any other ad object type throws ClassCastException.
                richMediaAdInteractor.f.handleAdQualityViolationIfRequired(richMediaAdInteractor.getAdObject().getSomaApiContext(), ((RichMediaAdObject) richMediaAdInteractor.getAdObject()).getClickTrackingUrls(), exc);
                return;
        }
    }
}
