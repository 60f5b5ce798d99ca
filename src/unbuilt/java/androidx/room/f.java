/*
 * Dispatches one deferred call on a target by kind code. Code 0 goes to
 * MultiInstanceInvalidationClient, 1 to a static helper of the controllers e class, 2 to u7 and 3
 * to BannerViewLoader.u. Any other value reports a click for an interstitial. Each case returns
 * right after its call, so each run makes exactly one call.
 */
package androidx.room;

import com.inmobi.media.u7;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$a;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;

// Runs one of several deferred calls, chosen by c, on d.
public final class f implements Runnable {
    public final Object d;
    public final int c;

    public f(Object target, int kind) {
        this.d = target;
        this.c = kind;
    }

    @Override
    public void run() {
        switch (c) {
            case 0:
                MultiInstanceInvalidationClient.a((MultiInstanceInvalidationClient)d);
                return;
            case 1:
                com.inmobi.ads.controllers.e.s((com.inmobi.ads.controllers.e)d);
                return;
            case 2:
                u7.e((u7)d);
                return;
            case 3:
                BannerViewLoader.u((BannerViewLoader)d);
                return;
            default:
                // Report the click to the ad's event listener
                InterstitialCsmAdPresenter.Listener eventListener = ((InterstitialCsmAdImpl$a) d).this$0.eventListener;
                eventListener.onAdClicked(((InterstitialCsmAdImpl$a) d).this$0);
        }
    }
}
