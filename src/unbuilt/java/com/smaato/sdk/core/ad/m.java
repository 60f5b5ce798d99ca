/*
 * Selects one of four static factory methods by the int fixed at construction and forwards the
 * DiConstructor to it, returning its result untouched; this one shape lets a single class back
 * several factory entries.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.core.rawresourceloader.DiRawResourceLoader;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class m implements ClassFactory {
    // Selects which registry factory this instance delegates to.
    public final int a;

    public m(int type) {
        this.a = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Only 0, 1 and 2 are matched; 3 or any other int, negative numbers included, reaches
        // DiMacros.f.
        switch (a) {
            case 0:
                return DiAdLayer.b(diConstructor);
            case 1:
                return DiRawResourceLoader.a(diConstructor);
            case 2:
                return DiAdQualityViolationReporterLayer.a(diConstructor);
            default:
                return DiMacros.f(diConstructor);
        }
    }
}
