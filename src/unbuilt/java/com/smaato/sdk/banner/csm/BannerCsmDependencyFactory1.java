/*
 * Supplies one of four dependencies to a dependency container on request: a banner presenter
 * builder, a data collector, a resource cache or a video player factory. The index fixed at
 * construction picks which one. Each call to get hands the given DiConstructor to the matching
 * static provider and returns its result unchanged.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.resourceloader.DiResourceLoaderLayer;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class BannerCsmDependencyFactory1 implements ClassFactory {
    public final int switchIndex;

    public BannerCsmDependencyFactory1(int i) {
        this.switchIndex = i;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        switch (this.switchIndex) {
            case 0:
                return BannerCsmModuleInterface.provideBannerCsmPresenterBuilder(diConstructor);
            case 1:
                return DiDataCollectorLayer.provideDataCollector(diConstructor);
            case 2:
                return DiResourceLoaderLayer.provideResourceCache(diConstructor);
            // Any index other than 0, 1 or 2, including a negative one, lands here.
            default:
                return VideoModuleInterface.provideVideoPlayerFactory(diConstructor);
        }
    }
}
