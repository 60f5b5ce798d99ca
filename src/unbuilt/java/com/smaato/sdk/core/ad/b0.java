/*
 * Lets one ClassFactory class act as three different factories: the int given to the constructor
 * decides, for the life of the instance, which static method get forwards its DiConstructor to.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreLightModuleInterface;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class b0 implements ClassFactory {
    // Selects which registry factory this instance delegates to.
    public final int a;

    public b0(int type) {
        this.a = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Only 0 and 1 are matched explicitly; every other value, for example 2 or -5, takes the
        // default branch to DiMacros.h.
        switch (a) {
            case 0:
                return DiAdLayer.o(diConstructor);
            case 1:
                return CoreLightModuleInterface.b(diConstructor);
            default:
                return DiMacros.h(diConstructor);
        }
    }
}
