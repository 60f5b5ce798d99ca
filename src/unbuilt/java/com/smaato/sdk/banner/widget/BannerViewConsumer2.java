/*
 * Runs one of three callbacks chosen by kind: kind 0 passes a banner view to BannerViewLoader.G,
 * kind 1 asks an MRAID callback to check visibility parameters, and every other kind tells a VAST
 * player listener that playback paused.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;

public final class BannerViewConsumer2 implements Consumer {
    // Selects the action performed by accept()
    public final int kind;

    public BannerViewConsumer2(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BannerViewLoader.G((BannerView) obj);
                return;
            case 1:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                return;
            default:
                ((VastVideoPlayer.EventListener) obj).onPaused();
                return;
        }
    }
}
