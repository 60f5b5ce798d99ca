/*
 * Builds rewarded CSM ad presenters by reusing the shared CSM builder and supplying the rewarded
 * step that turns an ad interactor into a presenter.
 */
package com.smaato.sdk.rewarded.csm;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.csm.CsmAdPresenterBuilderImpl;
import com.smaato.sdk.core.csm.CsmAdResponseParser;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.fi.Function;

import java.util.ServiceLoader;

public final class RewardedCsmAdPresenterBuilder extends CsmAdPresenterBuilderImpl<RewardedCsmAdPresenter> {

    public RewardedCsmAdPresenterBuilder(@NonNull Function adContentRequestFunction,
                                  @NonNull ServiceLoader<SMARewardedNetworkEvent> services,
                                  @NonNull CsmAdResponseParser csmAdResponseParser,
                                  @NonNull Logger logger) {
        // The service loader and logger go into a RewardedCsmPresenterFunction, which the parent
        // receives as its last argument.
        super(logger, csmAdResponseParser, adContentRequestFunction, new RewardedCsmPresenterFunction(services, logger));
    }
}
