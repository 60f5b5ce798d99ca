/*
 * Runs one of five single-argument callbacks chosen by kind. Case 0 matches BannerCollapseConsumer
 * kind 0, case 2 matches BannerActionConsumer kind 5, case 3 matches BannerInitConsumer kind 3,
 * and the default matches BannerActionConsumer's default. Case 1 reads e through a browser
 * object's b field and calls goBack() on it.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaAdInteractor;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;

public final class BannerReleaseConsumer implements Consumer {
    // Selects the action performed by accept()
    public final int kind;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((AdPresenter) obj).release();
                return;
            case 1:
                com.smaato.sdk.core.browser.i browser = (com.smaato.sdk.core.browser.i) obj;
                Objects.requireNonNull(browser.b.e).goBack();
                return;
            case 2:
                ((RichMediaAdInteractor.Callback) obj).onImpressionTriggered();
                return;
            case 3:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                return;
            default:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                return;
        }
    }

    /**
     * The constructor is declared after accept() and sets only the kind.
     */
    public BannerReleaseConsumer(int i) {
        this.kind = i;
    }
}
