/*
 * Acts as a ClassFactory that turns one DiConstructor into an object through one of four static
 * creators. It chooses among them by the kind set once in the constructor.
 */
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.util.memory.DiLeakProtection;
import com.smaato.sdk.rewarded.repository.DiRewardedAdRepositoryLayer;
import com.smaato.sdk.video.vast.player.DiPlayerLayer;

public final class LightModuleLeakFactory implements ClassFactory {

    public final int       kind;

    public LightModuleLeakFactory(int n) {
        this.kind = n;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0: {
                return CoreLightModuleInterface.l(diConstructor);
            }
            case 1: {
                return DiLeakProtection.b(diConstructor);
            }
            case 2: {
                return DiRewardedAdRepositoryLayer.b(diConstructor);
            }
        }
        // Any kind outside 0 to 2 falls through to this call, so kind 3 and kind 10 both return
        // the DiPlayerLayer result.
        return DiPlayerLayer.l(diConstructor);
    }
}
