/*
 * Holds a target and a kind code; run casts the target to the type that code expects and makes one
 * call. Code 0 goes to AutoCloser, 1 calls remove on a Firestore q, 2 reports onAdOpened, and 3
 * and 4 run static helpers. Every other code calls onAdStopped.
 */
package androidx.room;

import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$a;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;
import com.yandex.mobile.ads.impl.ht0;
import com.yandex.mobile.ads.impl.l31;

import net.pubnative.lite.sdk.vpaid.protocol.BridgeEventHandler;

// Runs one of several deferred calls, chosen by c, on d.
public final class c implements Runnable {
    public final Object d;
    public final int c;

    public c(Object target, int c) {
        this.d = target;
        this.c = c;
    }

    @Override
    public void run() {
        // A target whose type does not match its code fails with ClassCastException here at run
        // time, not when the object is built.
        switch (c) {
            case 0:
                AutoCloser.b((AutoCloser) d);
                break;
            case 1:
                ((com.google.firebase.firestore.q) d).remove();
                break;
            case 2:
                // Trigger the onAdOpened() callback
                InterstitialCsmAdPresenter.Listener eventListener = ((InterstitialCsmAdImpl$a) d).this$0.eventListener;
                eventListener.onAdOpened(((InterstitialCsmAdImpl$a) d).this$0);
                break;
            case 3:
                ht0.e((ht0) d);
                break;
            case 4:
                l31.a((l31) d);
                break;
            default:
                ((BridgeEventHandler) d).onAdStopped();
        }
    }
}
