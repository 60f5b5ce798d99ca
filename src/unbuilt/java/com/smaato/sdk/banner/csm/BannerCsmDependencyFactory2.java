/*
 * Stands for six different providers in one ClassFactory class: the banner adapter factory,
 * location collector, resource transformer, image and rich media presenter builders, and the VAST
 * player creator. The index passed to the constructor selects the provider. get forwards its
 * DiConstructor straight to that static provider, and because switchIndex is final, each instance
 * always calls the same provider.
 */
package com.smaato.sdk.banner.csm;

import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.resourceloader.DiResourceLoaderLayer;
import com.smaato.sdk.image.framework.ImageModuleInterface;
import com.smaato.sdk.richmedia.framework.RichMediaModuleInterface;
import com.smaato.sdk.video.framework.VideoModuleInterface;

public final class BannerCsmDependencyFactory2 implements ClassFactory {
    public final int switchIndex;

    public BannerCsmDependencyFactory2(int i) {
        this.switchIndex = i;
    }

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor diConstructor) {
        switch (this.switchIndex) {
            case 0:
                return BannerCsmModuleInterface.provideBannerCsmAdapterFactory(diConstructor);
            case 1:
                return DiDataCollectorLayer.provideLocationCollector(diConstructor);
            case 2:
                return DiResourceLoaderLayer.provideResourceTransformer(diConstructor);
            case 3:
                return ImageModuleInterface.provideImageAdPresenterBuilder(diConstructor);
            case 4:
                return RichMediaModuleInterface.provideRichMediaAdPresenterBuilder(diConstructor);
            // Indices 5 and above, and any negative index, fall through to the VAST player
            // creator, so an unlisted index never fails here but yields this object instead.
            default:
                return VideoModuleInterface.provideVastPlayerCreator(diConstructor);
        }
    }
}
