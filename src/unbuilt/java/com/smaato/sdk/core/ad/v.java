/*
 * Picks one of four static factory methods from the int set in the constructor; get hands its
 * DiConstructor to that method and returns the result, letting one class serve four different
 * factory slots.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.injections.CoreLightModuleInterface;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.rewarded.DiRewardedAds;

public final class v implements ClassFactory {
    // Selects which registry factory this instance delegates to.
    public final int a;

    public v(int type) {
        this.a = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Type 2 goes to the viewability plugin; 3 and any other unmatched value, negatives
        // included, reach DiRewardedAds.b.
        switch (a) {
            case 0:
                return DiAdLayer.j(diConstructor);
            case 1:
                return CoreLightModuleInterface.f(diConstructor);
            case 2:
                return OMViewabilityPlugin.b(diConstructor);
            default:
                return DiRewardedAds.b(diConstructor);
        }
    }
}
