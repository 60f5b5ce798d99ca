/*
 * Binds one captured object into a Consumer so that a listener or observer passed later reaches a
 * static routine chosen by kind. Kinds 0 to 2 go to ActivityLifecycle,
 * InterstitialCsmAdPresenterImpl or richmedia g, and every other kind goes to MraidInteractor.
 */
package com.smaato.sdk.core.lifecycle;

import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenterImpl;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class ObserverListenerConsumer implements Consumer {

    public final Object    captured;
    public final int       kind;

    public ObserverListenerConsumer(Object object, int n) {
        this.kind = n;
        this.captured = object;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                ActivityLifecycle.b((ActivityLifecycle)this.captured, (Lifecycle.Observer)object);
                return;
            }
            case 1: {
                InterstitialCsmAdPresenterImpl.h((InterstitialCsmAdPresenterImpl)this.captured, (InterstitialCsmAdPresenter.Listener)object);
                return;
            }
            case 2: {
                com.smaato.sdk.richmedia.ad.g.h((com.smaato.sdk.richmedia.ad.g)this.captured, (BannerAdPresenter.Listener)object);
                return;
            }
        }
        // In this default branch captured must be a Boolean, so pairing any other captured type
        // with a kind of 3 or more fails at this cast.
        MraidInteractor.b((Boolean)this.captured, (MraidInteractor.Callback)object);
    }
}
