/*
 * Specializes the shared CSM presenter builder for banner ads by giving it a
 * BannerCsmPresenterFactory. The constructor forwards the logger, response parser and reporting
 * service to the parent unchanged, and builds the factory from the network-event loader, the
 * visibility tracker creator and the same logger.
 */
package com.smaato.sdk.banner.csm;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdPresenterBuilderImpl;
import com.smaato.sdk.core.csm.CsmAdResponseParser;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.tracker.VisibilityTrackerCreator;
import com.smaato.sdk.core.util.fi.Function;

import java.util.ServiceLoader;

public final class BannerCsmAdPresenterBuilder extends CsmAdPresenterBuilderImpl<BannerCsmAdPresenter> {

    public BannerCsmAdPresenterBuilder(@NonNull Function reportingService,
                                       @NonNull VisibilityTrackerCreator visibilityTrackerCreator,
                                       @NonNull ServiceLoader<SMABannerNetworkEvent> networkEvents,
                                       @NonNull CsmAdResponseParser csmAdResponseParser,
                                       @NonNull Logger logger) {
        // The parent takes its arguments in a different order from this constructor, with the
        // logger first.
        super(logger, csmAdResponseParser, reportingService, new BannerCsmPresenterFactory(
                networkEvents,
                visibilityTrackerCreator,
                logger));
    }
}
