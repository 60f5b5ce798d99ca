/*
 * Binds a target and an index so one call can be passed around as a Consumer. Each accept casts
 * the target and the argument to what the chosen case needs and makes that one call. Index 0
 * reports a loaded ad, indexes 1 and 2 hand MRAID work on, and any other value sets a companion
 * click-through.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Companion;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class CompanionEventConsumer implements Consumer {

    public final Object target;

    public final int index;

    public CompanionEventConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                ((CsmAdPresenter.Listener) o).onAdLoaded(((RewardedCsmAdPresenterImpl.PresenterEventHolder) this.target).outer);
                return;
            }
            case 1: {
                MraidJsMethods.dispatchToHandler((String) this.target, (BiConsumer) o);
                return;
            }
            case 2: {
                ((MraidInteractor) this.target).handlePlayVideo((String) o);
                return;
            }
            default: {
                ((Companion.Builder) this.target).setCompanionClickThrough((String) o);
                return;
            }
        }
    }
}
