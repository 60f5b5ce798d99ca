/*
 * A Runnable counterpart of the kind-dispatched consumers. For kind 0 it reads the banner view
 * from the bannerViewRef of the loader that the captured BannerViewLoader.b refers to. It then
 * hands that view to Objects.onNotNull with BannerFailureConsumer kind 0, which reports
 * AD_UNLOADED to the view. Any other kind calls unpauseAction() through the captured
 * AppBackgroundAwareHandler$a.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler$a;
import com.smaato.sdk.core.util.Objects;

public final class BannerRunnableTask implements Runnable {
    // Selects the action performed by run()
    public final int kind;
    public final Object target;

    public BannerRunnableTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Objects.onNotNull((BannerView) ((BannerViewLoader.b) this.target).this$0.bannerViewRef.get(), new BannerFailureConsumer(0));
                return;
            default:
                ((AppBackgroundAwareHandler$a) this.target).this$0.unpauseAction();
                return;
        }
    }
}
