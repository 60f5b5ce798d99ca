/*
 * Implements several interfaces in one class. Only c and isValid depend on the constructor code,
 * which picks the validation rule. The tab-layout factory, the two array-producing methods and
 * fromBundle ignore the code and pass straight through to other helpers. Validation always casts
 * the input first, so it fails by throwing rather than by returning false when the type does not
 * match the selected code.
 */
package com.google.android.exoplayer2.trackselection

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import com.google.android.exoplayer2.Bundleable
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.div.internal.widget.tabs.i
import com.yandex.div2.a6
import com.yandex.div2.b5
import com.yandex.div2.c3
import com.yandex.div2.c7
import com.yandex.div2.d1
import com.yandex.div2.h2
import com.yandex.div2.h6
import com.yandex.div2.k2
import com.yandex.div2.n2
import com.yandex.div2.o5
import com.yandex.div2.s2
import com.yandex.div2.s6
import com.yandex.div2.t
import com.yandex.div2.t0
import com.yandex.div2.x3
import com.yandex.div2.x5
import com.yandex.div2.y4
import com.yandex.mobile.ads.impl.bf0
import com.yandex.mobile.ads.impl.ks1
import com.yandex.mobile.ads.impl.lt
import com.yandex.mobile.ads.impl.pt

/**
 * Shared implementation of several single-method interfaces and validators; [c] selects which
 * behaviour the shared validator methods run.
 */
final class n(@JvmField val c: Int): Bundleable.Creator<TrackSelectionParameters>, i,
    com.yandex.div.internal.parser.m<Any?>, f<Any?>, pt {

    /**
     * Codes 2, 6, 12 and 14 require a non-negative long, and codes 8, 10, 18 and the default
     * require a non-empty string. Code 11 requires a double from 0.0 to 1.0 inclusive, so 1.0
     * passes and 1.01 fails. A null input or one of the wrong type throws.
     */
    override fun c(value: Any?): Boolean = when (c) {
        2 -> {
            val longValue = value as Long
            t.h
            longValue >= 0L
        }
        6 -> {
            val longValue = value as Long
            h2.J
            longValue >= 0L
        }
        8 -> {
            val s = value as String
            n2.S
            s.length >= 1
        }
        10 -> {
            val s = value as String
            c3.R
            s.length >= 1
        }
        11 -> {
            val doubleValue = value as Double
            x3.G
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        12 -> {
            val longValue = value as Long
            y4.L
            longValue >= 0L
        }
        14 -> {
            val longValue = value as Long
            o5.N
            longValue >= 0L
        }
        18 -> {
            val s = value as String
            s6.L
            s.length >= 1
        }
        else -> {
            val s = value as String
            c7.a
            s.length >= 1
        }
    }

    /**
     * Every branch returns true exactly when the list has at least one element; the code only
     * changes the value read first.
     */
    override fun isValid(list: List<Any?>): Boolean = when (c) {
        3 -> {
            t0.N
            list.size >= 1
        }
        4 -> {
            d1.D
            list.size >= 1
        }
        7 -> {
            k2.N
            list.size >= 1
        }
        9 -> {
            s2.M
            list.size >= 1
        }
        13 -> {
            b5.G
            list.size >= 1
        }
        15 -> {
            x5.K
            list.size >= 1
        }
        16 -> {
            a6.a0
            list.size >= 1
        }
        else -> {
            h6.a0_2
            list.size >= 1
        }
    }

    /**
     * Passes the group, state and parser unchanged to the tabs.h constructor and returns the new
     * object.
     */
    override fun a(group: ViewGroup, state: androidx.constraintlayout.core.state.a,
        parser: m): ViewPagerFixedSizeLayout.a = com.yandex.div.internal.widget.tabs.h(group,
        state, parser)

    /**
     * Returns the array from bf0.e() as is.
     */
    override fun a(): Array<lt> = bf0.e()

    /**
     * Delegates to ks1.a, passing this instance along with the uri and map.
     */
    override fun a(uri: Uri, map: Map<String, List<String>>): Array<lt> = ks1.a(this, uri, map)

    /**
     * Restores the parameters through TrackSelectionParameters.fromBundle; the code plays no part.
     */
    override fun fromBundle(bundle: Bundle): TrackSelectionParameters {
        return TrackSelectionParameters.fromBundle(bundle)
    }
}
