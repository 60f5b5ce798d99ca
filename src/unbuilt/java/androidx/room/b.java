/*
 * Wraps a target and a kind code so that run later makes exactly one call on it. Code 0 calls the
 * AutoCloser helper, 1 runs the interstitial close sequence and 2 runs a ci0 helper. Every other
 * code calls onAdSkipped on a BridgeEventHandler.
 */
package androidx.room;

import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$a;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.yandex.mobile.ads.impl.ci0;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

// Runs one of several deferred calls, chosen by c, on d.
public final class b implements Runnable {
    public final Object d;
    public final int c;

    public b(Object target, int c) {
        this.d = target;
        this.c = c;
    }

    @Override
    public void run() {
        // There is no range check: codes 3 and above, and negatives too, all reach the
        // BridgeEventHandler cast.
        switch (c) {
            case 0:
                AutoCloser.a((AutoCloser) d);
                break;
            case 1:
                // Release ad resources and trigger the onAdClosed() callback
                ((InterstitialCsmAdImpl$a) d).this$0.adPresenter.release();
                InterstitialCsmAdPresenter.Listener eventListener = ((InterstitialCsmAdImpl$a) d).this$0.eventListener;
                eventListener.onAdClosed(((InterstitialCsmAdImpl$a) d).this$0);
                break;
            case 2:
                ci0.b((ci0) d);
                break;
            default:
                ((BridgeEventHandler) d).onAdSkipped();
        }
    }
}
