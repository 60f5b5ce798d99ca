/*
 * Applies one of four no-argument calls to the object it is given, chosen by index: destroying a
 * banner view loader, reporting an error on an interstitial presenter, tracking an impression on a
 * viewability tracker, or signalling that VAST element content has loaded. No target is stored, so
 * only the accepted object is acted on.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class BannerLoaderConsumer implements Consumer {
    public final int switchIndex;

    public BannerLoaderConsumer(int i) {
        this.switchIndex = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                ((BannerViewLoader) obj).destroy();
                return;
            case 1:
                ((InterstitialAdPresenter) obj).onError();
                return;
            case 2:
                ((ViewabilityTracker) obj).trackImpression();
                return;
            // Indices 3 and above, and any negative index, cast the argument to
            // VastElementPresenter.
            default:
                ((VastElementPresenter) obj).onContentLoaded();
                return;
        }
    }
}
