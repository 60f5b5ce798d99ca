/*
 * Binds a target and an index so one call can be passed as a Consumer, and accept casts the target
 * and its argument to the types the chosen case expects. Index 0 reports an ad error with the
 * holder's outer presenter, 1 dispatches to an MRAID callback, 2 handles an MRAID unload, 3
 * reports an opened video interstitial, and any other index sets an icon offset.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.vast.model.Icon;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class ErrorEventConsumer implements Consumer {

    public final Object target;

    public final int index;

    public ErrorEventConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                ((RewardedCsmAdPresenter.Listener) o).onAdError(((RewardedCsmAdPresenterImpl.PresenterEventHolder) this.target).outer);
                return;
            }
            case 1: {
                MraidJsMethods.dispatchToCallback((String) this.target, (BiConsumer) o);
                return;
            }
            case 2: {
                MraidPresenterImpl.handleUnload((MraidPresenterImpl) this.target, (Whatever) o);
                return;
            }
            case 3: {
                InterstitialVideoAdPresenter.notifyOpened((InterstitialVideoAdPresenter) this.target, (InterstitialAdPresenter.Listener) o);
                return;
            }
            // Indexes 4 and up, and negative ones, all land here, so the target must be an
            // Icon.Builder and the argument a String.
            default: {
                ((Icon.Builder) this.target).setOffset((String) o);
                return;
            }
        }
    }
}
