/*
 * Holds a target and an index so a single call can be passed around as a Consumer. accept casts
 * the target and its argument to the types that the index needs. Index 0 reports closure to a
 * rewarded listener, and index 1 sets a companion id.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class ClosedEventConsumer implements Consumer {

    public final Object target;

    public final int index;

    public ClosedEventConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                ((RewardedCsmAdPresenter.Listener) o).onAdClosed(((RewardedCsmAdPresenterImpl.PresenterEventHolder) this.target).outer);
                return;
            }
            case 1: {
                ((Companion.Builder) this.target).setId((String) o);
                return;
            }
            // Any index other than 0 or 1, negative ones included, lands here. The target must
            // then be a String and the argument the presenter.
            default: {
                VastElementView.notifyPresenter((String) this.target, (VastElementPresenter) o);
                return;
            }
        }
    }
}
