/*
 * Acts as a ClassFactory that routes get by kind: 0 goes to CoreLightModuleInterface, 1 to
 * DiRewardedAdRepositoryLayer, and any other value to DiPlayerLayer.
 */
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.rewarded.repository.DiRewardedAdRepositoryLayer;
import com.smaato.sdk.video.vast.player.DiPlayerLayer;

public final class LightModulePlayerFactory implements ClassFactory {

    /**
     * Set only in the constructor, it selects the switch branch in get on every call.
     */
    public final int       kind;

    public LightModulePlayerFactory(int n) {
        this.kind = n;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0: {
                return CoreLightModuleInterface.j(diConstructor);
            }
            case 1: {
                return DiRewardedAdRepositoryLayer.c(diConstructor);
            }
        }
        return DiPlayerLayer.v(diConstructor);
    }
}
