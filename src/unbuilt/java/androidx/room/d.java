/*
 * Dispatches one deferred call on a single target, chosen by a kind code. The calls cover Room's
 * InvalidationTracker auto-close callback, remove on a Firestore q, a Firebase Messaging check and
 * several ad callbacks. Kind 2 holds the only inline logic: it reads the messaging settings under
 * their lock and calls f on the FirebaseMessaging instance only when the result is true. Any code
 * above 5 runs the ht0 call.
 */
package androidx.room;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.e0;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.interstitial.csm.InterstitialCsmAdImpl$a;
import com.yandex.mobile.ads.impl.ci0;
import com.yandex.mobile.ads.impl.ht0;

// Runs one of several deferred calls, chosen by c, on d.
public final class d implements Runnable {
    public final Object d;
    public final int c;

    public d(Object target, int kind) {
        this.d = target;
        this.c = kind;
    }

    @Override
    public void run() {
        switch (this.c) {
            case 0:
                ((InvalidationTracker) d).onAutoCloseCallback$room_runtime_release();
                return;
            case 1:
                ((com.google.firebase.firestore.q) d).remove();
                return;
            case 2: {
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) d;
                e0 ignored = FirebaseMessaging.o;
                FirebaseMessaging.a settings = firebaseMessaging.g;
                boolean enabled;
                // The settings object serves as the lock, so a() and the read of c happen
                // together; enabled is computed inside the lock and used outside it.
                synchronized (settings) {
                    settings.a();
                    // An explicit setting wins; otherwise the app's default applies
                    Boolean explicitSetting = settings.c;
                    // Example: c == Boolean.FALSE gives false even when the default would be true;
                    // c == null falls back to settings.this$0.a.i().
                    enabled = explicitSetting != null ? explicitSetting.booleanValue() : settings.this$0.a.i();
                }
                if (enabled) {
                    // f() runs after the synchronized block, so the settings lock is not held
                    // during it.
                    firebaseMessaging.f();
                }
                return;
            }
            case 3:
                BannerViewLoader.a((BannerViewLoader)d);
                return;
            case 4:
                ((InterstitialCsmAdImpl$a) d).this$0.eventListener.onAdTTLExpired(((InterstitialCsmAdImpl$a) d).this$0);
                return;
            case 5:
                ci0.c((ci0)d);
                return;
            default:
                ht0.f((ht0)d);
        }
    }
}
