/*
 * Performs one of five single-argument actions chosen by kind, each casting the accepted object to
 * the type its case expects. Case 0 tells a banner view its ad loaded, and case 1 passes a DI
 * registry to DiRawResourceLoader.b. The remaining cases show an interstitial, ask an MRAID
 * callback for a visibility check, or unmute a VAST player listener.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.rawresourceloader.DiRawResourceLoader;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.SMAInterstitialNetworkEvent;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;

public final class BannerInitConsumer implements Consumer {
    // Selects the action performed by accept()
    public final int kind;

    public BannerInitConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // This makes the same call as BannerActionConsumer kind 0.
            case 0:
                ((BannerView) obj).onAdLoaded();
                return;
            case 1:
                DiRawResourceLoader.b((DiRegistry) obj);
                return;
            case 2:
                ((SMAInterstitialNetworkEvent) obj).showAd();
                return;
            case 3:
                ((MraidInteractor.Callback) obj).processVisibilityParamsCheck();
                return;
            default:
                ((VastVideoPlayer.EventListener) obj).onUnmute();
                return;
        }
    }
}
