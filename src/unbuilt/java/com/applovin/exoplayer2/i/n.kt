/*
 * One class stands in for several callback interfaces, and the constructor code [c] picks the
 * branch each method takes. The scalar validator casts its input to Double, String or Long and
 * checks one bound. The list validator only requires at least one element. The two bundle creators
 * each choose between two factories, and the extractor methods pass their work to other factories.
 * [c] is fixed at construction and no other state is kept, so one instance always answers the same
 * way.
 */
package com.applovin.exoplayer2.i

import android.net.Uri
import android.os.Bundle

import com.yandex.div.internal.parser.f
import com.yandex.div2.a6
import com.yandex.div2.b5
import com.yandex.div2.c3
import com.yandex.div2.d1
import com.yandex.div2.e7
import com.yandex.div2.h6
import com.yandex.div2.i2
import com.yandex.div2.k2
import com.yandex.div2.n2
import com.yandex.div2.o5
import com.yandex.div2.t0
import com.yandex.div2.t6
import com.yandex.div2.v
import com.yandex.div2.v2
import com.yandex.div2.x3
import com.yandex.div2.x5
import com.yandex.div2.z1
import com.yandex.mobile.ads.impl.bv
import com.yandex.mobile.ads.impl.cq0
import com.yandex.mobile.ads.impl.dm
import com.yandex.mobile.ads.impl.ho
import com.yandex.mobile.ads.impl.k61
import com.yandex.mobile.ads.impl.ks1
import com.yandex.mobile.ads.impl.lt
import com.yandex.mobile.ads.impl.pf
import com.yandex.mobile.ads.impl.pt

// Shared implementation of several callbacks; [c] selects which one this instance acts as.
// Each branch first reads a static field so that the class holding it gets initialized.
class n(@JvmField val c: Int) : com.applovin.exoplayer2.g_2.a<com.applovin.exoplayer2.g_2>, f<Any>,
    com.yandex.div.internal.parser.m<Any>, pt, dm.a, pf.a<pf> {

    /**
     * Each branch casts before it checks, so a value of the wrong type throws ClassCastException
     * instead of returning false. Any code not listed, such as 0, falls into the String branch at
     * the end.
     */
    override fun c(value: Any): Boolean {
        return when (c) {
            3 -> {
                // The range is closed: 0.0 and 1.0 both pass and 1.01 fails, and NaN fails because
                // both comparisons are false.
                val doubleValue = value as Double
                t0.N
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            5 -> {
                val text = value as String
                z1.b.d
                text.length >= 1
            }
            6 -> {
                val longValue = value as Long
                i2.J
                longValue >= 0L
            }
            // This check is strict, so 0.0 is rejected here while case 3 accepts it.
            9 -> {
                val doubleValue = value as Double
                v2.M
                doubleValue > 0.0
            }
            11 -> {
                val text = value as String
                x3.G
                text.length >= 1
            }
            15 -> {
                val text = value as String
                x5.K
                text.length >= 1
            }
            // Zero passes here, but case 18 below needs a value above zero, so 0L passes code 17
            // and fails code 18.
            17 -> {
                val longValue = value as Long
                h6.a0_2
                longValue >= 0L
            }
            18 -> {
                val longValue = value as Long
                t6.b.c
                longValue > 0L
            }
            else -> {
                // A String is valid here once it has one character: "" fails and "a" passes.
                val text = value as String
                e7.a
                text.length >= 1
            }
        }
    }

    /**
     * Every branch has the same rule and differs only in the static field it reads first, so an
     * empty list fails and a one-element list passes for any code.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (c) {
            2 -> {
                v.i_3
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
            8 -> {
                n2.S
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
            14 -> {
                o5.N
                list.size >= 1
            }
            else -> {
                a6.a0
                list.size >= 1
            }
        }
    }

    /**
     * This returns what cq0.f() builds and does not look at [c].
     */
    override fun a_6(): dm {
        return cq0.f()
    }

    override fun a(): Array<lt> {
        return bv.b()
    }

    /**
     * This instance is passed along with the uri and the header map, so ks1.a gets the factory as
     * well as the request data.
     */
    override fun a(uri: Uri, map: Map<String, List<String>>): Array<lt> {
        return ks1.a(this, uri, map)
    }

    /**
     * Code 0 rebuilds through a_2.b, and every other code goes to com.applovin.exoplayer2.v.b.
     */
    override fun fromBundle_3(bundle: Bundle): com.applovin.exoplayer2.g_2 {
        return when (c) {
            0 -> a_2.b(bundle)
            else -> com.applovin.exoplayer2.v.b(bundle)
        }
    }

    /**
     * Only code 22 uses ho.d, and every other code uses k61.d.
     */
    override fun fromBundle(bundle: Bundle): pf {
        return when (c) {
            22 -> ho.d.b(bundle)
            else -> k61.d.b(bundle)
        }
    }
}
