/*
 * Binds a target and an index so one call can be passed as a Consumer, and accept casts the target
 * and argument to what the case expects. Index 0 reports an opened rewarded ad, 1 sends a Rect to
 * an MRAID callback, and 2 and 3 fill VAST builder fields. Any other index binds a VAST element
 * view to its presenter.
 */
package com.smaato.sdk.rewarded.csm;

import android.graphics.Rect;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class ObjectBoundConsumer implements Consumer {

    public final Object target;

    public final int index;

    public ObjectBoundConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                RewardedCsmAdPresenterImpl.notifyAdOpened((RewardedCsmAdPresenterImpl) this.target, (RewardedCsmAdPresenter.Listener) o);
                return;
            }
            case 1: {
                // Here the target is data, not a receiver: the stored Rect is handed to whichever
                // callback accept receives.
                MraidInteractor.dispatchRect((Rect) this.target, (MraidInteractor.Callback) o);
                return;
            }
            case 2: {
                ((CompanionAds.Builder) this.target).setRequired((CompanionAds.Required) o);
                return;
            }
            case 3: {
                ((UniversalAdId.Builder) this.target).setValue((String) o);
                return;
            }
            default: {
                VastElementPresenterImpl.bindView((VastElementPresenterImpl) this.target, (VastElementView) o);
                return;
            }
        }
    }
}
