/*
 * Routes get to one of four static factory methods, chosen by the int recorded in the constructor;
 * the DiConstructor is passed through as is, and the returned object goes back to the caller
 * without checks or caching here.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.config.DiConfiguration;
import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class n implements ClassFactory {
    // Selects which registry factory this instance delegates to.
    public final int a;

    public n(int type) {
        this.a = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Anything other than 0, 1 or 2, for instance 3 or 10, ends in DiMacros.q.
        switch (a) {
            case 0:
                return DiAdLayer.h(diConstructor);
            case 1:
                return DiConfiguration.c(diConstructor);
            case 2:
                return DiAdQualityViolationReporterLayer.c(diConstructor);
            default:
                return DiMacros.q(diConstructor);
        }
    }
}
