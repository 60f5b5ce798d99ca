/*
 * Binds a target and an index so one call can be passed around as a Consumer, and accept casts
 * both to the chosen case's types. Index 0 registers the rewarded module's factories in the given
 * DiRegistry. Indexes 1 and 2 report a closed interstitial for rich media or video, and any other
 * index sets a companion's API framework.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.ad.RichMediaInterstitialPresenter;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.vast.model.Companion;

// Runs one of several actions on the bound target, chosen by the index passed at construction.
public final class ModuleRegistrationConsumer implements Consumer {

    public final Object target;

    public final int index;

    public ModuleRegistrationConsumer(final Object target, final int index) {
        this.index = index;
        this.target = target; }

    @Override
    public final void accept(final Object o) {
        switch (index) {
            case 0: {
                RewardedCsmModuleInterface.registerFactories((RewardedCsmModuleInterface) this.target, (DiRegistry) o);
                return;
            }
            case 1: {
                ((InterstitialAdPresenter.Listener) o).onClose(((RichMediaInterstitialPresenter.PresenterCallback) this.target).outer);
                return;
            }
            case 2: {
                InterstitialVideoAdPresenter.notifyClosed((InterstitialVideoAdPresenter) this.target, (InterstitialAdPresenter.Listener) o);
                return;
            }
            default: {
                ((Companion.Builder) this.target).setApiFramework((String) o);
                return;
            }
        }
    }
}
