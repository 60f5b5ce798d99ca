/*
 * Packages a target and one argument so that a single call can run later, whenever this Runnable
 * is executed. The int given to the constructor picks the call: kinds 0 to 4 each match one
 * branch. Any other value, including a negative one, falls to the default branch, so an unknown
 * kind still runs a call here.
 */
package androidx.profileinstaller;

import android.app.ApplicationExitInfo;
import android.content.Context;

import com.google.firebase.firestore.remote.b0;
import com.inmobi.media.s0;
import com.ogury.ed.internal.hk;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.impl.da;

import io.grpc.ManagedChannel;

// Runs one of several deferred calls, chosen by c, on d with e as its argument.
public final class e implements Runnable {
    public final Object e;
    public final Object d;
    public final int c;

    public e(int kind, Object target, Object arg) {
        this.c = kind;
        this.d = target;
        this.e = arg;
    }

    @Override
    public void run() {
        // The casts sit inside each case, so a target or argument of the wrong type throws
        // ClassCastException only when run executes, not at construction.
        switch (c) {
            case 0: {
                ProfileInstallerInitializer.a((ProfileInstallerInitializer)d, (Context)e);
                break;
            }
            case 1: {
                ((b0)d).a((ManagedChannel)e);
                break;
            }
            case 2: {
                com.inmobi.ads.controllers.e.o((com.inmobi.ads.controllers.e)d, (byte[])e);
                break;
            }
            case 3: {
                s0.a((s0)d, (ApplicationExitInfo)e);
                break;
            }
            case 4: {
                // Here the roles swap: d holds the String and e holds the hk instance.
                hk.c((String)d, (hk)e);
                break;
            }
            default:
                da.b((da)d, (AdRequestConfiguration)e);
        }
    }
}
