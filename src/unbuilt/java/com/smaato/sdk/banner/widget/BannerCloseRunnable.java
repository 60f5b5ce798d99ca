/*
 * Defers one of two actions behind a Runnable, chosen by index: case 0 triggers a banner view's
 * auto reload, and any other index works on an interstitial activity's close button.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.InterstitialAdActivity;
import com.smaato.sdk.interstitial.ViewActionConsumer;

public final class BannerCloseRunnable implements Runnable {
    public final int switchIndex;
    public final Object target;

    public BannerCloseRunnable(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.switchIndex) {
            case 0:
                BannerView.handleAutoReload((BannerView) this.target);
                return;
            // Reaches through the handler's owning activity to its closeButton and passes it to
            // Objects.onNotNull together with a ViewActionConsumer of index 0.
            default:
                Objects.onNotNull(((InterstitialAdActivity.CloseButtonHandler) this.target).this$0.closeButton, new ViewActionConsumer(0));
                return;
        }
    }
}
