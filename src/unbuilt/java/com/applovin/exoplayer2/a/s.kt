package com.applovin.exoplayer2.a

import android.database.Cursor
import com.applovin.exoplayer2.c.i
import com.applovin.exoplayer2.params.d_2
import com.applovin.exoplayer2.params.k
import com.google.android.datatransport.runtime.scheduling.persistence.c0
import com.google.android.gms.tasks.OnFailureListener
import com.smaato.sdk.core.ad.AdFormat
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.interstitial.ad.InterstitialAdLoaderPlugin
import com.yandex.mobile.ads.impl.ec1
import com.yandex.mobile.ads.impl.pb1
import com.yandex.mobile.ads.impl.qf1
import java.util.HashSet

class s(@JvmField val c: Any?) : com.applovin.exoplayer2.l.p.a<Any?>, c0.a<Any?, Any?>, qf1, OnFailureListener, i.a<i>, Predicate<Any?> {
    override fun a(): MutableMap<*, *> {
        return ec1.c(this.c as pb1<*, *>?)
    }

    override fun invoke(value: Any?) {
        a.I(c as b.a?, value as b?)
    }

    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }

    override fun releaseOutputBuffer(buffer: i?) {
        (c as d_2).a(buffer as k?)
    }

    override fun test(value: Any?): Boolean {
        return InterstitialAdLoaderPlugin.a(c as InterstitialAdLoaderPlugin?, value as AdFormat?)
    }

    /**
     * Groups cursor rows by the id in column 0, adding to the sets already in map c. Columns 1 and
     * 2 form each entry. The result always comes back through the map, never the return value.
     */
    override fun apply(value: Any?): Any? {
        val map: MutableMap<Long, MutableSet<c0.b>?> = c as MutableMap<Long, MutableSet<c0.b>?>
        val cursor: Cursor = value as Cursor
        // The cursor is read to the end but not closed here.
        while (cursor.moveToNext()) {
            val id: Long = cursor.getLong(0)
            var set: MutableSet<c0.b>? = map.get(id)
            // The first row for an id creates its set; later rows with that id add to the same
            // set.
            if (set == null) {
                set = HashSet()
                map.put(id, set)
            }
            set.add(c0.b(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }
}
