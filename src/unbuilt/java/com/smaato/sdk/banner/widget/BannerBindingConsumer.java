/*
 * Pairs a stored target with the argument of accept and dispatches on a fixed index to one of five
 * calls: starting a banner load with a request state, telling an interstitial listener an ad
 * unloaded, notifying a rewarded listener of a close, setting a companion height, or reporting a
 * volume change. Each case casts both target and argument, so both must match the case chosen at
 * construction.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaInterstitialPresenter;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.player.VideoPlayer;
import com.smaato.sdk.video.vast.player.system.SystemMediaPlayer;

public final class BannerBindingConsumer implements Consumer {
    public final int switchIndex;
    public final Object target;

    public BannerBindingConsumer(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                ((BannerViewLoader) this.target).loadAd((BannerViewLoader.BannerAdRequestState) obj);
                return;
            case 1:
                // this$0 is the presenter that owns the unload notifier; that presenter, not the
                // notifier, is what onAdUnload receives.
                RichMediaInterstitialPresenter.UnloadNotifier unloadNotifier = (RichMediaInterstitialPresenter.UnloadNotifier) this.target;
                ((InterstitialAdPresenter.Listener) obj).onAdUnload(unloadNotifier.this$0);
                return;
            case 2:
                RewardedVideoAdPresenter.notifyClosed((RewardedVideoAdPresenter) this.target, (RewardedAdPresenter.Listener) obj);
                return;
            // Here target is a builder and the argument is the Float value to set on it.
            case 3:
                ((Companion.Builder) this.target).setHeight((Float) obj);
                return;
            default:
                SystemMediaPlayer.notifyVolumeChanged((SystemMediaPlayer) this.target, (VideoPlayer.OnVolumeChangeListener) obj);
                return;
        }
    }
}
