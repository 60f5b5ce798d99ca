/*
 * Pairs a target with one argument and a kind code so that a call can run later. Code 0 passes a
 * String array to the MultiInstanceInvalidationClient callback. Codes 1 and 2 each pass e to a
 * static helper of d's class, the second handing a DrmSessionEventListener to its EventDispatcher.
 * Any other code calls u30.p.
 */
package androidx.room;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.yandex.mobile.ads.impl.u30;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

// Runs one of several deferred calls, chosen by c, on d with e as its argument.
public final class h implements Runnable {
    public final Object e;
    public final Object d;
    public final int c;

    public h(int kind, Object target, Object arg) {
        this.c = kind;
        this.d = target;
        this.e = arg;
    }

    @Override
    public void run() {
        switch (c) {
            case 0: {
                MultiInstanceInvalidationClient$callback$1.i((MultiInstanceInvalidationClient)d, (String[])e);
                break;
            }
            case 1: {
                com.applovin.exoplayer2.d.g.a.f((com.applovin.exoplayer2.d.g.a) d, (com.applovin.exoplayer2.d.g) e);
                break;
            }
            case 2: {
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher)d,
                        (DrmSessionEventListener)e);
                break;
            }
            default:
                // In this case d is the Set and e the VideoAd; the Set is a raw type, so its
                // elements are not type-checked here.
                u30.p((Set) d, (VideoAd) e);
        }
    }
}
