/*
 * Dispatches get to one of four static factory methods according to the int stored at
 * construction, passing the DiConstructor along and returning whatever object that method builds.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreLightModuleInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.rewarded.DiRewardedAds;

public final class x implements ClassFactory {
    // Selects which registry factory this instance delegates to.
    public final int a;

    public x(int type) {
        this.a = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // There is no bounds check: 0, 1 and 2 select explicit targets, and any other int, such as
        // 3 or -1, reaches DiRewardedAds.a.
        switch (a) {
            case 0:
                return DiAdLayer.r(diConstructor);
            case 1:
                return CoreLightModuleInterface.g(diConstructor);
            case 2:
                return OMViewabilityPlugin.h(diConstructor);
            default:
                return DiRewardedAds.a(diConstructor);
        }
    }
}
