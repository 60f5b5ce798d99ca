/*
 * Resolves seven dependencies through one switch on a final index: the banner CSM ad loader,
 * system info collector, resource loader, image loader plugin, interstitial CSM adapter, MRAID
 * configurator and VAST tree builder. The container passes its DiConstructor into get, which
 * forwards it to the chosen static provider. The class keeps no state besides the index.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.resourceloader.DiResourceLoaderLayer;
import com.smaato.sdk.image.framework.ImageModuleInterface;
import com.smaato.sdk.interstitial.csm.InterstitialCsmModuleInterface;
import com.smaato.sdk.richmedia.framework.RichMediaModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class BannerCsmDependencyFactory3 implements ClassFactory {
    /**
     * Fixed when the factory is built; values 0 to 5 pick a named case, and anything else picks
     * the default.
     */
    public final int switchIndex;

    public BannerCsmDependencyFactory3(int i) {
        this.switchIndex = i;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        switch (this.switchIndex) {
            case 0:
                return BannerCsmModuleInterface.provideBannerCsmAdLoader(diConstructor);
            case 1:
                return DiDataCollectorLayer.provideSystemInfoCollector(diConstructor);
            case 2:
                return DiResourceLoaderLayer.provideResourceLoader(diConstructor);
            case 3:
                return ImageModuleInterface.provideImageAdLoaderPlugin(diConstructor);
            case 4:
                return InterstitialCsmModuleInterface.provideInterstitialCsmAdapter(diConstructor);
            case 5:
                return RichMediaModuleInterface.provideMraidConfigurator(diConstructor);
            default:
                return VideoModuleInterface.provideVastTreeBuilder(diConstructor);
        }
    }
}
