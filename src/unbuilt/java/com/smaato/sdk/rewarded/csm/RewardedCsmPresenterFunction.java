/*
 * Turns a CSM ad interactor into a rewarded presenter. It chooses, from the loaded network-event
 * services, the first one that passes a filter built from the ad's network name.
 */
package com.smaato.sdk.rewarded.csm;

import androidx.annotation.NonNull;

import com.google.firebase.inappmessaging.internal.injection.modules.b0;
import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.collections.Iterables;
import com.smaato.sdk.core.util.fi.Function;

import java.util.ServiceLoader;

public final class RewardedCsmPresenterFunction implements Function<CsmAdInteractor, RewardedCsmAdPresenter> {

    @NonNull
    public final Iterable<SMARewardedNetworkEvent> services;
    @NonNull
    public final Logger logger;

    public RewardedCsmPresenterFunction(@NonNull ServiceLoader<SMARewardedNetworkEvent> services, @NonNull Logger logger) {
        this.services = services;
        this.logger = logger;
    }

    @NonNull
    @Override
    public RewardedCsmAdPresenter apply(@NonNull CsmAdInteractor csmAdInteractor) {
        // Custom CSM networks are matched by class name and all others by network name. The
        // network object is read from the interactor each time it is needed.
        final String networkName = csmAdInteractor.getAdObject().getNetwork().isCustomCsmNetwork() ? csmAdInteractor.getAdObject().getNetwork().getClassName() : csmAdInteractor.getAdObject().getNetwork().getName();
        // The order of the services decides which match wins when more than one passes.
        final SMARewardedNetworkEvent smaRewardedNetworkEvent = (SMARewardedNetworkEvent) Iterables.filterFirst(services, new b0(networkName));
        return new RewardedCsmAdPresenterImpl(csmAdInteractor, logger, smaRewardedNetworkEvent);
    }
}
