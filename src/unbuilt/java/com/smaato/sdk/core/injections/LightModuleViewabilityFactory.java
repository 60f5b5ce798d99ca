/*
 * Acts as a two-way ClassFactory: kind 0 delegates to CoreLightModuleInterface and every other
 * kind to OMViewabilityPlugin, passing the DiConstructor straight through and returning whatever
 * comes back.
 */
package com.smaato.sdk.core.injections;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;

public final class LightModuleViewabilityFactory implements ClassFactory {

    public final int       kind;

    public LightModuleViewabilityFactory(int n) {
        this.kind = n;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (this.kind) {
            case 0: {
                return CoreLightModuleInterface.d(diConstructor);
            }
        }
        return OMViewabilityPlugin.d(diConstructor);
    }
}
