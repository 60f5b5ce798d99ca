/*
 * Runs one of three notifications picked by kind: a banner view is told it failed to load with
 * AD_UNLOADED, a rich-media web view callback receives an ad violation, or a video listener is
 * told playback paused.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView$c;
import com.smaato.sdk.video.vast.player.z;

public final class BannerFailureConsumer implements Consumer {
    // Selects the action performed by accept()
    public final int kind;

    public BannerFailureConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // BannerRunnableTask kind 0 uses this case, and it reaches here only with a banner
            // view read from the loader's bannerViewRef.
            case 0:
                ((BannerView) obj).onAdFailedToLoad(BannerError.AD_UNLOADED);
                return;
            case 1:
                RichMediaWebView.Callback callback = (RichMediaWebView.Callback) obj;
                int i = RichMediaWebView$c.b;
                // The violation is reported with an empty second argument.
                callback.onAdViolation("JS_ON_BEFORE_UNLOAD_DIALOG", "");
                return;
            default:
                ((z.b) obj).onVideoPaused();
                return;
        }
    }
}
