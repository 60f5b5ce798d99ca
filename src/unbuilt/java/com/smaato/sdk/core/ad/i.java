/*
 * Holds two captured values and, when given a listener, delivers either a load-success or an
 * interstitial-error callback, depending on the int set at construction. b and c are cast only
 * when accept runs, so a mismatched payload fails late rather than at construction.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;

public final class i implements Consumer {
    // Selects which listener callback this instance invokes.
    public final int a;
    /**
     * First callback argument: the AdLoader.c for type 0, the InterstitialAd otherwise.
     */
    public final Object b;
    /**
     * Second callback argument: the AdPresenter for type 0, the InterstitialError otherwise.
     */
    public final Object c;

    public i(int type, Object payload, Object extra) {
        this.a = type;
        this.b = payload;
        this.c = extra;
    }

    @Override
    public final void accept(Object obj) {
        switch (a) {
            case 0:
                AdLoader.c loader = (AdLoader.c) b;
                AdPresenter adPresenter = (AdPresenter) c;
                ((AdLoader.Listener) obj).onAdLoadSuccess(loader.this$0, adPresenter);
                return;
            default:
                ((EventListener) obj).onAdError((InterstitialAd) b, (InterstitialError) c);
                return;
        }
    }
}
