/*
 * Supplies objects to the dependency-injection container. get builds nothing itself and hands the
 * DiConstructor to one of two static providers, picked by the stored index.
 */
package com.smaato.sdk.rewarded.csm;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.framework.VideoModuleInterface;

// Creates one of several module instances, chosen by the index passed at construction.
public final class ModuleClassFactory implements ClassFactory {

    public final int index;

    public ModuleClassFactory(final int index) {
        this.index = index; }

    @Override
    public final Object get(final DiConstructor diConstructor) {
        switch (index) {
            case 0: {
                return RewardedCsmModuleInterface.createPresenterBuilder(diConstructor);
            }
            // Every index other than 0, negative ones included, yields the video module's
            // instance.
            default: {
                return VideoModuleInterface.provideInstance(diConstructor);
            }
        }
    }
}
