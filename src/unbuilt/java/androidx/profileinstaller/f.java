/*
 * Holds one target and a kind code, and run dispatches on that code to a single call on the
 * target. Codes 0 to 6 are matched explicitly, and any other value runs the FileLoader call. Most
 * branches forward to a static helper of the target's class, while kinds 3 and 6 do their work
 * inline.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.applovin.mediation.openwrap.ALPubMaticOpenWrapNative;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.firebase.firestore.core.b0;
import com.google.firebase.firestore.remote.e0;
import com.google.firebase.firestore.util.a;
import com.inmobi.media.s0;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$a;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdPresenter;

import java.util.Locale;

import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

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
                ProfileInstallerInitializer.c((Context)d);
                return;
            case 1: {
                ALPubMaticOpenWrapNative.b((ALPubMaticOpenWrapNative)d);
                break;
            }
            case 2:
                DefaultAnalyticsCollector.f((DefaultAnalyticsCollector)d);
                return;
            case 3: {
                e0 obj = (e0)d;
                // Cleared first, so the calls below already see obj.c as null.
                obj.c = null;
                // Hands a.f the condition that obj.a is still b0.UNKNOWN, together with its
                // message; the move to OFFLINE comes only after this.
                a.f(obj.a == b0.UNKNOWN, "Timer should be canceled if we transitioned to a different state.");
                // Locale.ENGLISH keeps the number in ASCII digits on any device locale; with 10
                // the text reads "Backend didn't respond within 10 seconds" plus a newline.
                obj.a(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10));
                obj.b(b0.OFFLINE);
                break;
            }
            case 4: {
                com.inmobi.ads.controllers.e.u((com.inmobi.ads.controllers.e) d);
                break;
            }
            case 5:
                s0.a((s0)d);
                return;
            case 6:
                // Report the impression to the ad's event listener
                InterstitialCsmAdPresenter.Listener eventListener = ((InterstitialCsmAdImpl$a) d).this$0.eventListener;
                eventListener.onAdImpression(((InterstitialCsmAdImpl$a) d).this$0);
                break;
            default:
                FileLoader.b((FileLoader)d);
        }
    }
}
