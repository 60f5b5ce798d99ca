/*
 * Validates parsed values and lists according to the kind. c checks that a Long is non-negative,
 * that a Double lies in [0, 1] or that a String is non-empty. isValid checks a list's minimum
 * size, and test returns the Boolean it is given. fromBundle builds a pf through y3.b and release
 * forwards to y.a, and neither of them reads kind.
 */
package com.google.firebase.inappmessaging.internal

import android.os.Bundle
import com.smaato.sdk.core.util.fi.Predicate
import com.yandex.div2.c1
import com.yandex.div2.e2
import com.yandex.div2.h6
import com.yandex.div2.j2
import com.yandex.div2.l3
import com.yandex.div2.m2
import com.yandex.div2.p6
import com.yandex.div2.q1
import com.yandex.div2.r2
import com.yandex.div2.s0
import com.yandex.div2.s5
import com.yandex.div2.v6
import com.yandex.div2.x4
import com.yandex.div2.y2
import com.yandex.div2.y5
import com.yandex.mobile.ads.impl.pf
import com.yandex.mobile.ads.impl.y3

class ValueChecker(val kind: Int) : Predicate<Any>, com.yandex.div.internal.parser.m<Any>, com.yandex.div.internal.parser.f<Any>, com.yandex.mobile.ads.exo.drm.g.b, pf.a<pf> {
    /**
     * Kinds 2, 3 and 7 expect a String, kind 13 expects a Double, and 4, 6 and every unlisted kind
     * expect a Long. A value of another type throws ClassCastException instead of failing the
     * check.
     */
    override fun c(obj: Any): Boolean {
        return when (kind) {
            2 -> {
                val str = obj as String
                // This check matches the length >= 1 used by kinds 3 and 7, so "" fails and "x"
                // passes.
                str.length > 0
            }
            3 -> {
                val str = obj as String
                val expression = com.yandex.div2.l.g_3
                str.length >= 1
            }
            4 -> {
                val value = obj as Long
                val constant = s0.N
                value >= 0
            }
            6 -> {
                val value = obj as Long
                val expression = q1.f_3
                value >= 0
            }
            7 -> {
                val str = obj as String
                val expression = e2.g.f_3
                str.length >= 1
            }
            13 -> {
                val num = obj as Double
                val expression = x4.g_3
                // The range is inclusive, so kind 13 accepts 0.0 and 1.0 but rejects -0.1 and 1.5.
                num >= 0.0 && num <= 1.0
            }
            else -> {
                val value = obj as Long
                val expression = y5.o0.s_2
                value >= 0
            }
        }
    }

    override fun isValid(list: List<Any>): Boolean {
        // Only kind 12 needs two elements. A one-item list passes every other kind but fails kind
        // 12, and an empty list fails all of them.
        return when (kind) {
            5 -> {
                val constant = c1.D
                list.size >= 1
            }
            8 -> {
                val constant = j2.N
                list.size >= 1
            }
            9 -> {
                val constant = m2.J
                list.size >= 1
            }
            10 -> {
                val constant = r2.S
                list.size >= 1
            }
            11 -> {
                val constant = y2.R
                list.size >= 1
            }
            12 -> {
                val expression = l3.c
                list.size >= 2
            }
            16 -> {
                val constant = s5.E
                list.size >= 1
            }
            18 -> {
                val constant = h6.a0_2
                list.size >= 1
            }
            19 -> {
                val expression = p6.d
                list.size >= 1
            }
            else -> {
                val constant = v6.M
                list.size >= 1
            }
        }
    }

    override fun fromBundle(bundle: Bundle): pf {
        return y3.b(bundle)
    }

    override fun release() {
        com.yandex.mobile.ads.exo.drm.y.a()
    }

    override fun test(value: Any?): Boolean {
        // A null or non-Boolean value makes the cast throw rather than return false.
        return value as Boolean
    }
}
