/*
 * Turns a CSM ad interactor into a banner presenter by pairing it with the network event for the
 * ad's network. apply picks a lookup string from the interactor's ad object and takes the first
 * network event that the predicate built from that string accepts. It then passes the interactor,
 * tracker creator, logger and that event to BannerCsmAdPresenterImpl. The fields are set once in
 * the constructor and shared by every apply call.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.csm.CsmAdInteractor;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.collections.Iterables;
import com.smaato.sdk.core.util.fi.Function;

import java.util.ServiceLoader;

public final class BannerCsmPresenterFactory implements Function<CsmAdInteractor, BannerCsmAdPresenter> {

    public final VisibilityTrackerCreator visibilityTrackerCreator;
    public final Iterable<SMABannerNetworkEvent> networkEvents;
    public final Logger logger;

    public BannerCsmPresenterFactory(ServiceLoader<SMABannerNetworkEvent> networkEvents,
                                     VisibilityTrackerCreator visibilityTrackerCreator,
                                     Logger logger) {
        this.networkEvents = networkEvents;
        this.visibilityTrackerCreator = visibilityTrackerCreator;
        this.logger = logger;
    }

    @Override
    public BannerCsmAdPresenter apply(CsmAdInteractor adInteractor) {
        final String networkName;
        // Custom CSM networks are looked up by class name, and all others by their network name.
        if (adInteractor.getAdObject().getNetwork().isCustomCsmNetwork()) {
            networkName = adInteractor.getAdObject().getNetwork().getClassName();
        } else {
            networkName = adInteractor.getAdObject().getNetwork().getName();
        }
        final SMABannerNetworkEvent smaBannerNetworkEvent = (SMABannerNetworkEvent) Iterables.filterFirst(networkEvents,
                new com.google.firebase.messaging.p(networkName));
        return new BannerCsmAdPresenterImpl(adInteractor, visibilityTrackerCreator, logger, smaBannerNetworkEvent);
    }
}
