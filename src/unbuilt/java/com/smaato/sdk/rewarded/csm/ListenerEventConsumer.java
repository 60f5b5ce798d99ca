/*
 * Binds a target and an index so one call travels as a Consumer, and accept casts both to the
 * chosen case's types. Index 0 reports a reward, and 1 tells an interstitial listener that the
 * rich-media presenter opened. Any other index passes the argument string to an MRAID URL-open
 * handler.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaInterstitialPresenter;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class ListenerEventConsumer implements Consumer {

    public final Object target;

    public final int index;

    public ListenerEventConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                ((RewardedCsmAdPresenter.Listener) o).onAdReward(((RewardedCsmAdPresenterImpl.PresenterEventHolder) this.target).outer);
                return;
            }
            case 1: {
                // Both casts run before the call, so a target or listener of the wrong type throws
                // before onOpen is reached.
                final RichMediaInterstitialPresenter presenter = (RichMediaInterstitialPresenter) this.target;
                final InterstitialAdPresenter.Listener listener = (InterstitialAdPresenter.Listener) o;
                listener.onOpen(presenter);
                return;
            }
            default: {
                ((MraidInteractor) this.target).handleUrlOpen((String) o);
                return;
            }
        }
    }
}
