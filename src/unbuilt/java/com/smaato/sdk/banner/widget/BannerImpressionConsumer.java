/*
 * Runs one of two callbacks chosen by kind: kind 0 tells a banner view that an impression
 * happened, and every other kind asks a rich-media visibility tracker to start tracking.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.tracker.RichMediaVisibilityTracker;

public final class BannerImpressionConsumer implements Consumer {
    // Selects the action performed by accept()
    public final int kind;

    public BannerImpressionConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((BannerView) obj).onAdImpression();
                return;
            default:
                ((RichMediaVisibilityTracker) obj).requestStartTracking();
                return;
        }
    }
}
