/*
 * Puts eight event actions behind one Consumer, with the constructor index picking the action and
 * the stored target supplying its context. The actions cover banner load notices, image loading
 * errors, interstitial clicks, MRAID method handlers, rewarded video completion, companion and
 * verification builder setters, and touch events for a VAST player. Only the last case does more
 * than forward the two objects: it reads the touch position before calling into the player events.
 */
package com.smaato.sdk.banner.widget;

import android.view.MotionEvent;

import com.smaato.sdk.core.ad.RewardedAdPresenter;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.video.ad.RewardedVideoAdPresenter;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.player.TouchPositionConsumer;
import com.smaato.sdk.video.vast.player.VastPlayerEvents;

public final class BannerEventConsumer implements Consumer {
    public final int switchIndex;
    /**
     * Typed Object so one class can hold a view, presenter, builder, string or MotionEvent; each
     * case casts it.
     */
    public final Object target;

    public BannerEventConsumer(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                BannerView.notifyAdLoaded((BannerView) this.target, (BannerView.EventListener) obj);
                return;
            case 1:
                ImageAdInteractor.onLoadingError((ImageAdInteractor) this.target, (Exception) obj);
                return;
            case 2:
                // The clicked ad is the stored interstitial, and the listener is what accept
                // receives.
                InterstitialAd interstitialAd = (InterstitialAd) this.target;
                ((EventListener) obj).onAdClicked(interstitialAd);
                return;
            case 3:
                // target is the method name as a string, and the argument is the BiConsumer that
                // handles it.
                MraidJsMethods.invokeMethodHandler((String) this.target, (BiConsumer) obj);
                return;
            case 4:
                RewardedVideoAdPresenter.notifyCompleted((RewardedVideoAdPresenter) this.target, (RewardedAdPresenter.Listener) obj);
                return;
            case 5:
                ((Companion.Builder) this.target).setPxRatio((Float) obj);
                return;
            case 6:
                ((Verification.Builder) this.target).setVendor((String) obj);
                return;
            // Any index outside 0 to 6 treats target as a MotionEvent and the argument as
            // VastPlayerEvents.
            default:
                MotionEvent motionEvent = (MotionEvent) this.target;
                VastPlayerEvents vastPlayerEvents = (VastPlayerEvents) obj;
                // The coordinates are read when accept runs and captured as plain floats, so a tap
                // at (120.5, 48.0) hands exactly those two values to TouchPositionConsumer.
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // touchListener is not called directly; it goes to Objects.onNotNull along with
                // the position consumer.
                Objects.onNotNull(vastPlayerEvents.touchListener, new TouchPositionConsumer(x, y));
                return;
        }
    }
}
