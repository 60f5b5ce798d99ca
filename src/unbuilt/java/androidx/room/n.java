/*
 * Dispatches one deferred call per kind code on a single target. The calls cover a
 * QueryInterceptorDatabase helper, a flag update on an in-app messaging w object and ad lifecycle
 * notifications. Any code above 6 goes to a HyBidLocationManager call. Cases 1, 3 and 4 are
 * written inline, and the rest delegate to static helpers.
 */
package androidx.room;

import com.inmobi.media.a1;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.rewarded.g$a;
import com.yandex.mobile.ads.impl.et0;

import net.pubnative.lite.sdk.location.HyBidLocationManager;

// Runs one of several deferred calls, chosen by c, on d.
public final class n implements Runnable {
    public final Object d;
    public final int c;

    public n(Object target, int c) {
        this.d = target;
        this.c = c;
    }

    @Override
    public void run() {
        switch (c) {
            case 0: {
                QueryInterceptorDatabase.m((QueryInterceptorDatabase)d);
                break;
            }
            case 1: {
                com.google.firebase.inappmessaging.internal.w wrapper = (com.google.firebase.inappmessaging.internal.w)d;
                boolean flag = wrapper.d;
                // d is cleared only when d and e are both true; otherwise it keeps its value.
                // Example: d=true, e=true gives false; d=true, e=false stays true; d=false stays
                // false.
                wrapper.d = !flag || !wrapper.e ? flag : false;
                break;
            }
            case 2:
                a1.b((com.inmobi.media.g)d);
                return;
            case 3: {
                com.smaato.sdk.rewarded.g ad = ((g$a) d).this$0;
                ad.b.onAdStarted(ad);
                return;
            }
            case 4: {
                // Notifies the banner listener if it is still referenced
                com.smaato.sdk.richmedia.ad.g.c callback = (com.smaato.sdk.richmedia.ad.g.c) d;
                Objects.onNotNull((BannerAdPresenter.Listener) callback.this$0.listener.get(),
                        new com.smaato.sdk.core.api.e(callback, 3));
                return;
            }
            case 5:
                com.yandex.mobile.ads.banner.d.e((com.yandex.mobile.ads.banner.d)d);
                break;
            case 6:
                et0.g((et0)d);
                break;
            default:
                HyBidLocationManager.b((HyBidLocationManager)d);
        }
    }
}
