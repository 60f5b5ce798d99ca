/*
 * Acts as a ClassFactory whose get result is picked by the kind fixed at construction, and each
 * branch hands the same DiConstructor to a static creator and returns what it gives back.
 */
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.rewarded.repository.DiRewardedAdRepositoryLayer;
import com.smaato.sdk.video.vast.player.DiPlayerLayer;

public final class LightModuleFactory implements ClassFactory {

    public final int       kind;

    public LightModuleFactory(int n) {
        this.kind = n;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0: {
                return CoreLightModuleInterface.n(diConstructor);
            }
            case 1: {
                return DiRewardedAdRepositoryLayer.d(diConstructor);
            }
        }
        // This is the default for every kind other than 0 or 1, so kind 2 and kind -1 both end up
        // here.
        return DiPlayerLayer.w(diConstructor);
    }
}
