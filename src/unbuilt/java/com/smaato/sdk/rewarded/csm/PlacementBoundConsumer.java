/*
 * Binds a target and an index so one call can be passed as a Consumer, and accept casts target and
 * argument to the chosen case's types. Index 0 reports a rewarded-ad click, 1 sends a placement
 * type to an MRAID callback, 2 sets a linear skip offset, and 3 sets wrapper ad verifications. Any
 * other index notifies a VAST element listener.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.Linear;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

import java.util.List;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class PlacementBoundConsumer implements Consumer {

    public final Object target;

    public final int index;

    public PlacementBoundConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                RewardedCsmAdPresenterImpl.notifyAdClicked((RewardedCsmAdPresenterImpl) this.target, (RewardedCsmAdPresenter.Listener) o);
                return;
            }
            case 1: {
                MraidInteractor.dispatchPlacementType((PlacementType) this.target, (MraidInteractor.Callback) o);
                return;
            }
            case 2: {
                ((Linear.Builder) this.target).setSkipOffset((String) o);
                return;
            }
            case 3: {
                ((Wrapper.Builder) this.target).setAdVerifications((List) o);
                return;
            }
            default: {
                // The stored String is the data, and the listener is the receiver.
                VastElementPresenterImpl.notifyListener((String) this.target, (VastElementPresenter.Listener) o);
                return;
            }
        }
    }
}
