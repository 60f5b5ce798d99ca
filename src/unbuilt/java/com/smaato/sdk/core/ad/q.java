/*
 * Two-way ClassFactory: a stored int of 0 sends get to DiAdLayer.f, and any other value sends it
 * to DiMacros.t; the result is returned as is.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class q implements ClassFactory {
    // Selects which registry factory this instance delegates to.
    public final int a;

    public q(int type) {
        this.a = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        // Nothing validates the type, so 1, 2 or a negative number all end in DiMacros.t.
        switch (a) {
            case 0:
                return DiAdLayer.f(diConstructor);
            default:
                return DiMacros.t(diConstructor);
        }
    }
}
