/*
 * Adapts BannerViewLoader.C into a Function1: apply() casts its input to AdRequest and returns the
 * result of C, called with the captured BannerViewLoader.d target.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.AdRequest;
import com.smaato.sdk.core.flow.Function1;

public final class BannerAdRequestFunction implements Function1, okhttp3.s.b {
    public final Object target;

    public BannerAdRequestFunction(Object obj) {
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.flow.Function1
    public final Object apply(Object obj) {
        return BannerViewLoader.C((BannerViewLoader.d) this.target, (AdRequest) obj);
    }
}
