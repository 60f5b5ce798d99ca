/*
 * One class stands in for a database function, two bundle creators and two validators, and [c]
 * picks the branch where a method has more than one. The Long validators accept any value that is
 * not negative, the String one needs at least one character, and the list one needs at least one
 * element. Code 0 of the apply function lists the transport contexts that have stored events. Any
 * other code hands the value to bf0.f as a t61.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle

import com.applovin.exoplayer2.t0
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.yandex.div2.a6
import com.yandex.div2.b5
import com.yandex.div2.c3
import com.yandex.div2.c7
import com.yandex.div2.d1
import com.yandex.div2.h6
import com.yandex.div2.k2
import com.yandex.div2.o5
import com.yandex.div2.s2
import com.yandex.div2.x5
import com.yandex.div2.z1
import com.yandex.mobile.ads.impl.bf0
import com.yandex.mobile.ads.impl.jy
import com.yandex.mobile.ads.impl.lx
import com.yandex.mobile.ads.impl.pf
import com.yandex.mobile.ads.impl.t61

// Shared implementation of several callbacks; [c] selects which one this instance acts as.
// Each validator branch first reads a static field so that the class holding it gets initialized.
class k(@JvmField val c: Int) : c0.a<Any?, Any?>, Bundleable.Creator<Bundleable>,
    com.yandex.div.internal.parser.m<Any>, com.yandex.div.internal.parser.f<Any>, lx<Any?, Any?>, pf.a<pf> {

    override fun apply(value: Any?): Any? {
        return when (c) {
            // The join keeps only contexts that have at least one event, and distinct lists each
            // of them once even if it has many events. The empty args array matches a query with
            // no placeholders, and c0.x reads the cursor with t0(1) before the result is cast to
            // List.
            0 -> c0.x((value as SQLiteDatabase)
                .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                    arrayOf<String>()), t0(1)) as List<*>
            else -> bf0.f(value as t61)
        }
    }

    /**
     * Every Long branch accepts zero, so 0L passes and -1L fails. Any code not listed, such as 0,
     * expects a String instead, and a mismatch throws ClassCastException.
     */
    override fun c(value: Any): Boolean {
        return when (c) {
            4 -> {
                val longValue = value as Long
                d1.D
                longValue >= 0L
            }
            9 -> {
                val longValue = value as Long
                s2.M
                longValue >= 0L
            }
            14 -> {
                val longValue = value as Long
                o5.N
                longValue >= 0L
            }
            15 -> {
                val longValue = value as Long
                x5.K
                longValue >= 0L
            }
            16 -> {
                val longValue = value as Long
                a6.a0
                longValue >= 0L
            }
            else -> {
                // The empty String is rejected and any string of one character or more passes.
                val text = value as String
                c7.a
                text.length >= 1
            }
        }
    }

    /**
     * All branches apply the same non-empty rule and differ only in the static field they read
     * first.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (c) {
            3 -> {
                com.yandex.div2.t0.N
                list.size >= 1
            }
            5 -> {
                z1.e
                list.size >= 1
            }
            7 -> {
                k2.N
                list.size >= 1
            }
            10 -> {
                c3.R
                list.size >= 1
            }
            13 -> {
                b5.G
                list.size >= 1
            }
            else -> {
                h6.a0_2
                list.size >= 1
            }
        }
    }

    /**
     * This ignores [c] and always rebuilds through TrackSelectionOverride.a.
     */
    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return TrackSelectionOverride.a(bundle)
    }

    /**
     * This also ignores [c] and rebuilds through jy.d.
     */
    override fun fromBundle(bundle: Bundle): pf {
        return jy.d(bundle)
    }
}
