/*
 * Holds a selector c that picks the validation rule used by c and isValid, while the two
 * bundle-restoring methods ignore it and forward to static helpers. The selector is fixed at
 * construction, and the value passed to c must have the runtime type that the chosen branch casts
 * to, or the cast throws ClassCastException.
 */
package com.applovin.exoplayer2.h

import android.os.Bundle

import com.applovin.exoplayer2.g_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Tracks
import com.yandex.div2.a6
import com.yandex.div2.b5
import com.yandex.div2.c3
import com.yandex.div2.d1
import com.yandex.div2.h2
import com.yandex.div2.h6
import com.yandex.div2.k2
import com.yandex.div2.m2
import com.yandex.div2.o5
import com.yandex.div2.s2
import com.yandex.div2.s6
import com.yandex.div2.t0
import com.yandex.div2.u1
import com.yandex.div2.u3
import com.yandex.div2.y4
import com.yandex.div2.y6

class b0(@JvmField val c: Int) : g_2.a, Bundleable.Creator<Bundleable>, com.yandex.div.internal.parser.f<Any>,
    com.yandex.div.internal.parser.m<Any> {
    override fun fromBundle_2(bundle: Bundle): Bundleable = Tracks.Group.a(bundle)


    override fun fromBundle_3(bundle: Bundle): g_2 {
        return ad.b(bundle)
    }

    /**
     * Selectors 4 and 11 take a Double in a closed range, 5, 8 and 10 take a non-negative Long,
     * and 13 takes a non-empty String.
     */
    override fun c(value: Any): Boolean {
        return when (c) {
            4 -> {
                // Both bounds are inclusive: 0.0, 0.5 and 1.0 pass, while -0.1 and 1.01 fail.
                val doubleValue = value as Double
                val staticValue = d1.D
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            5 -> {
                val longValue = value as Long
                val defaultValue = u1.e_3
                longValue >= 0L
            }
            8 -> {
                val longValue = value as Long
                val staticValue = m2.J
                longValue >= 0L
            }
            10 -> {
                val longValue = value as Long
                val staticValue = c3.R
                longValue >= 0L
            }
            11 -> {
                val doubleValue = value as Double
                val staticValue = u3.G
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            13 -> {
                val text = value as String
                val staticValue = b5.G
                text.length >= 1
            }
            else -> {
                val longValue = value as Long
                val defaultValue = y6.i_3
                longValue > 0L && longValue <= 100L
            }
        }
    }

    /**
     * Every branch applies the same non-empty check, so the result depends only on the list size:
     * an empty list fails whatever the selector is, and a list of one or more items passes.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (c) {
            2 -> {
                val staticValue = com.yandex.div2.o.i_3
                list.size >= 1
            }
            3 -> {
                val staticValue = t0.N
                list.size >= 1
            }
            6 -> {
                val staticValue = h2.J
                list.size >= 1
            }
            7 -> {
                val staticValue = k2.N
                list.size >= 1
            }
            9 -> {
                val staticValue = s2.M
                list.size >= 1
            }
            12 -> {
                val staticValue = y4.L
                list.size >= 1
            }
            14 -> {
                val staticValue = o5.N
                list.size >= 1
            }
            16 -> {
                val staticValue = a6.a0
                list.size >= 1
            }
            17 -> {
                val staticValue = h6.a0_2
                list.size >= 1
            }
            else -> {
                val staticValue = s6.L
                list.size >= 1
            }
        }
    }
}
