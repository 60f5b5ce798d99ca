/*
 * Works as a three-way ClassFactory: on every get call, the int kept in field a decides which
 * static method receives the DiConstructor and supplies the returned object.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class o implements ClassFactory {
    // Selects which registry factory this instance delegates to.
    public final int a;

    public o(int type) {
        this.a = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Type 1 routes to the violation-reporter layer; 2 and every other unmatched int go to
        // DiMacros.k.
        switch (a) {
            case 0:
                return DiAdLayer.e(diConstructor);
            case 1:
                return DiAdQualityViolationReporterLayer.d(diConstructor);
            default:
                return DiMacros.k(diConstructor);
        }
    }
}
