/*
 * Maps an int fixed at construction to one of four static factory methods, so one class can stand
 * in for several ClassFactory instances; get passes its DiConstructor straight through and returns
 * that method's result unchanged, with no caching in this class.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreLightModuleInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class a0 implements ClassFactory {
    // Selects which registry factory this instance delegates to.
    public final int a;

    public a0(int type) {
        this.a = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Cases 0 to 2 pick fixed targets; any other value, such as 3, 7 or -1, falls to the
        // default branch and reaches DiMacros.j.
        switch (a) {
            case 0:
                return DiAdLayer.n(diConstructor);
            case 1:
                return CoreLightModuleInterface.h(diConstructor);
            case 2:
                return OMViewabilityPlugin.a(diConstructor);
            default:
                return DiMacros.j(diConstructor);
        }
    }
}
