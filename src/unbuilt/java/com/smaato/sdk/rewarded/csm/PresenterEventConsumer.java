/*
 * Binds a target and an index so one call can be passed as a Consumer, and accept casts the target
 * and its argument to what the chosen case expects. Index 0 reports a failed load with the
 * holder's outer presenter, 1 reports a rich-media interstitial error, 2 handles an MRAID close,
 * and 3 sets a linear duration. Any other index attaches a Surface to player events.
 */
package com.smaato.sdk.rewarded.csm;

import android.view.Surface;

import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaInterstitialPresenter;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.player.VideoPlayerView;
import com.smaato.sdk.video.vast.player.VastPlayerEvents;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class PresenterEventConsumer implements Consumer {

    public final Object target;

    public final int index;

    public PresenterEventConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                ((CsmAdPresenter.Listener) o).onAdFailedToLoad(((RewardedCsmAdPresenterImpl.PresenterEventHolder) this.target).outer);
                return;
            }
            case 1: {
                final RichMediaInterstitialPresenter presenter = (RichMediaInterstitialPresenter) this.target;
                // The listener is cast as an interstitial listener but called through its
                // AdPresenter.Listener type, so the cast still requires an interstitial listener
                // at run time.
                final AdPresenter.Listener listener = (InterstitialAdPresenter.Listener) o;
                listener.onAdError(presenter);
                return;
            }
            case 2: {
                MraidPresenterImpl.handleClose((MraidPresenterImpl) this.target, (Whatever) o);
                return;
            }
            case 3: {
                ((Linear.Builder) this.target).setDuration((String) o);
                return;
            }
            default: {
                VideoPlayerView.attachSurface((Surface) this.target, (VastPlayerEvents) o);
                return;
            }
        }
    }
}
