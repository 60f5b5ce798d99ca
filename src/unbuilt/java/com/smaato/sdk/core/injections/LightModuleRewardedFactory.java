/*
 * Acts as a two-way ClassFactory: kind 0 builds through CoreLightModuleInterface and every other
 * kind through DiRewardedAdRepositoryLayer, both fed the caller's DiConstructor.
 */
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.rewarded.repository.DiRewardedAdRepositoryLayer;

public final class LightModuleRewardedFactory implements ClassFactory {

    public final int       kind;

    public LightModuleRewardedFactory(int n) {
        this.kind = n;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0: {
                return CoreLightModuleInterface.m(diConstructor);
            }
        }
        // Taken for every kind except 0, including negative values.
        return DiRewardedAdRepositoryLayer.e(diConstructor);
    }
}
