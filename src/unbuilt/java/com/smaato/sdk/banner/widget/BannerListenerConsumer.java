/*
 * Runs one of seven actions chosen by the constructor index, each joining the stored target with
 * the accepted object. They are a banner TTL-expiry notice, tear-down of a rich media content
 * view, an interstitial video click notice, three VAST model builder setters, and handling of a
 * click URL by a VAST element presenter. The content view tear-down is the only case with more
 * than one step, and its order matters.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaInterstitialPresenter;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class BannerListenerConsumer implements Consumer {
    public final int switchIndex;
    public final Object target;

    public BannerListenerConsumer(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                BannerView.notifyAdTtlExpired((BannerView) this.target, (BannerView.EventListener) obj);
                return;
            case 1:
                // target is the attach-state listener; its outer presenter, this$0, owns the
                // content view reference.
                RichMediaInterstitialPresenter.AttachStateListener attachStateListener = (RichMediaInterstitialPresenter.AttachStateListener) this.target;
                RichMediaAdContentView richMediaAdContentView = (RichMediaAdContentView) obj;
                // The presenter's reference is cleared first, so by the time destroy runs the
                // presenter no longer points at the view being destroyed.
                attachStateListener.this$0.contentViewRef.clear();
                richMediaAdContentView.destroy();
                return;
            case 2:
                InterstitialVideoAdPresenter.notifyAdClicked((InterstitialVideoAdPresenter) this.target, (InterstitialAdPresenter.Listener) obj);
                return;
            case 3:
                ((Companion.Builder) this.target).setExpandedHeight((Float) obj);
                return;
            case 4:
                ((Icon.Builder) this.target).setPxRatio((Float) obj);
                return;
            case 5:
                ((MediaFile.Builder) this.target).setId((String) obj);
                return;
            // Any index other than 0 to 5 lands here: target is the click URL and the argument is
            // the presenter that handles it.
            default:
                VastElementView.handleClickUrl((String) this.target, (VastElementPresenter) obj);
                return;
        }
    }
}
