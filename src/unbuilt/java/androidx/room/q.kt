/*
 * Runs one deferred action on d, with c choosing which: a static helper, passing a content view on
 * only when it is not null, invoking d as a function, or, for any other c, stopping location
 * updates.
 */
package androidx.room

import com.inmobi.media.ab
import com.smaato.sdk.core.util.Objects
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView
import net.pubnative.lite.sdk.location.HyBidLocationManager

class q(@JvmField val d: Any, @JvmField val c: Int): Runnable {
    override fun run() {
        when(c){
            0 -> QueryInterceptorDatabase.e((d as QueryInterceptorDatabase))
            1 -> ab.b((d as ab))
            2 -> Objects.onNotNull((d as com.smaato.sdk.richmedia.ad.g.c).`this$0`.contentViewRef.get() as RichMediaAdContentView?, com.smaato.sdk.richmedia.ad.h(0))
            // d must be a no-argument function here, or the cast fails.
            3 -> (d as () -> Unit).invoke()
            4 -> com.yandex.mobile.ads.banner.d.a((d as com.yandex.mobile.ads.banner.d))
            else -> (d as HyBidLocationManager).stopLocationUpdates()
        }
    }

}
