package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;
import com.smaato.sdk.video.vast.tracking.macro.DiMacros;

public final class r implements ClassFactory {
    // Selects which registry factory this instance delegates to.
    public final int a;

    public r(int type) {
        this.a = type;
    }

    @Override
    public final Object get(DiConstructor diConstructor) {
        switch (a) {
            case 0:
                return DiAdLayer.i(diConstructor);
            default:
                return DiMacros.g(diConstructor);
        }
    }
}
