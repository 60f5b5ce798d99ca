/*
 * Dispatches on a fixed index to one of three actions that combine a stored target with the
 * accepted object: notifying a banner listener of an impression, tearing down a rich media
 * visibility tracker, or notifying an interstitial video listener of an impression.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaInterstitialPresenter;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

public final class BannerTrackingConsumer implements Consumer {
    public final int switchIndex;
    public final Object target;

    public BannerTrackingConsumer(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                BannerView.notifyAdImpression((BannerView) this.target, (BannerView.EventListener) obj);
                return;
            case 1:
                RichMediaInterstitialPresenter.AttachStateListener attachStateListener = (RichMediaInterstitialPresenter.AttachStateListener) this.target;
                RichMediaVisibilityTracker richMediaVisibilityTracker = (RichMediaVisibilityTracker) obj;
                // The owning presenter's tracker reference is emptied before destroy runs, in the
                // same order BannerListenerConsumer uses for the content view.
                attachStateListener.this$0.visibilityTrackerRef.set(null);
                richMediaVisibilityTracker.destroy();
                return;
            // Any index other than 0 or 1 treats target as an InterstitialVideoAdPresenter.
            default:
                InterstitialVideoAdPresenter.notifyAdImpressed((InterstitialVideoAdPresenter) this.target, (InterstitialAdPresenter.Listener) obj);
                return;
        }
    }
}
