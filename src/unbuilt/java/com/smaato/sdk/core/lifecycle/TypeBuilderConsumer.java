/*
 * Packs five actions into one Consumer chosen by kind, each pairing the captured object with the
 * accepted one. They cover observer forwarding in ViewLifecycle, tracker teardown for an image ad
 * owner, listener forwarding in RewardedCsmAdPresenterImpl, and setters on the Extension and
 * Wrapper builders.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.csm.CsmAdPresenter;
import com.smaato.sdk.core.tracker.VisibilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.csm.RewardedCsmAdPresenterImpl;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Wrapper;

public final class TypeBuilderConsumer implements Consumer {

    public final Object    captured;
    public final int       kind;

    public TypeBuilderConsumer(Object object, int n) {
        this.kind = n;
        this.captured = object;
    }

    @Override
    public final void accept(Object object) {
        // Any kind past 3 ends in setFallbackOnNoAd, which needs a Boolean argument, so a String
        // passed there throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ViewLifecycle.b((ViewLifecycle)this.captured, (Lifecycle.Observer)object);
                return;
            }
            case 1: {
                com.smaato.sdk.image.ad.j owner = (com.smaato.sdk.image.ad.j)this.captured;
                VisibilityTracker visibilityTracker = (VisibilityTracker)object;
                // The tracker is destroyed before the owner's e reference is cleared with
                // set(null), so e still points at it while destroy runs.
                visibilityTracker.destroy();
                owner.e.set(null);
                return;
            }
            case 2: {
                RewardedCsmAdPresenterImpl.e((RewardedCsmAdPresenterImpl)this.captured, (CsmAdPresenter.Listener)object);
                return;
            }
            case 3: {
                ((Extension.Builder)this.captured).setType((String)object);
                return;
            }
        }
        ((Wrapper.Builder)this.captured).setFallbackOnNoAd((Boolean)object);
    }
}
