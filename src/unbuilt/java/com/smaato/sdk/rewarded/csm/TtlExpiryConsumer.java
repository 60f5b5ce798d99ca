/*
 * Binds a target and an index so one call can be passed as a Consumer, and accept casts target and
 * argument to the case's types. Index 0 tells a rewarded listener that the ad's TTL expired,
 * passing the holder's outer presenter. Index 1 handles an MRAID expand, and any other index sets
 * an icon duration from a String.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.model.Icon;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class TtlExpiryConsumer implements Consumer {

    public final Object target;

    public final int index;

    public TtlExpiryConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                ((RewardedCsmAdPresenter.Listener) o).onTTLExpired(((RewardedCsmAdPresenterImpl.PresenterEventHolder) this.target).outer);
                return;
            }
            case 1: {
                MraidPresenterImpl.handleExpand((MraidPresenterImpl) this.target, (Whatever) o);
                return;
            }
            default: {
                ((Icon.Builder) this.target).setDuration((String) o);
                return;
            }
        }
    }
}
