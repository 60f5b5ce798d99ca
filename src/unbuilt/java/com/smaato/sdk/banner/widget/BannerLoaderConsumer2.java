/*
 * Binds a captured target to a value passed later, for four two-argument actions chosen by kind.
 * Kind 0 passes the captured auto-reload interval and the accepted BannerViewLoader to
 * BannerView.h. Kind 1 gives the captured presenter and a content view to MraidPresenterImpl.g.
 * Kind 2 gives an interstitial listener to InterstitialVideoAdPresenter.j. Any other kind sets the
 * ad slot ID on a captured companion builder.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.vast.model.Companion;

public final class BannerLoaderConsumer2 implements Consumer {
    // Selects the action performed by accept()
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second, so the target's type must match
     * the case the kind selects.
     */
    public BannerLoaderConsumer2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BannerView.h((AutoReloadInterval) this.target, (BannerViewLoader) obj);
                return;
            case 1:
                MraidPresenterImpl.g((MraidPresenterImpl) this.target, (RichMediaAdContentView) obj);
                return;
            case 2:
                InterstitialVideoAdPresenter.j((InterstitialVideoAdPresenter) this.target, (InterstitialAdPresenter.Listener) obj);
                return;
            default:
                ((Companion.Builder) this.target).setAdSlotID((String) obj);
                return;
        }
    }
}
