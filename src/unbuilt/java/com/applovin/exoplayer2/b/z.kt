/*
 * Implements several unrelated callback interfaces on one stateless object. The c and isValid
 * methods branch on kind to check one value or a list, while the other overrides ignore kind and
 * either delegate elsewhere or do nothing. Only kind is stored, so the calls need no particular
 * order.
 */
package com.applovin.exoplayer2.b

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.g_2
import com.smaato.sdk.core.flow.Action0
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.mobile.ads.impl.b7
import com.yandex.mobile.ads.impl.ks1
import com.yandex.mobile.ads.impl.lt
import com.yandex.mobile.ads.impl.pt

// One class serving several callbacks; kind selects which validation rule applies.
class z(@JvmField val kind: Int) : g_2.a<g_2>, Action0, f<Any>, m<Any>, pt {
    /**
     * Each branch casts value to the type it expects, so a value of another type throws
     * ClassCastException instead of returning false. Kinds 3, 8, 16 and any unlisted kind accept a
     * Long of 0 or more.
     */
    override fun c(value: Any): Boolean {
        when (this.kind) {
            3 -> {
                return (value as Long) >= 0L
            }
            7 -> {
                return (value as String).length >= 1
            }
            8 -> {
                return (value as Long) >= 0L
            }
            10 -> {
                // This bound is strict, unlike the other Long checks: 0 fails and 1 passes.
                return (value as Long) > 0L
            }
            12 -> {
                val doubleValue = value as Double
                // Both ends are inclusive: 0.0 and 1.0 pass, while -0.1 and 1.0001 fail.
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            16 -> {
                return (value as Long) >= 0L
            }
            17 -> {
                return (value as String).length >= 1
            }
            else -> {
                return (value as Long) >= 0L
            }
        }
    }

    /**
     * Every branch applies the same test, so kind does not change the result: an empty list fails
     * and a list of one or more items passes.
     */
    override fun isValid(list: List<Any>): Boolean {
        when (this.kind) {
            2 -> {
                return list.size >= 1
            }
            4 -> {
                return list.size >= 1
            }
            6 -> {
                return list.size >= 1
            }
            9 -> {
                return list.size >= 1
            }
            13 -> {
                return list.size >= 1
            }
            14 -> {
                return list.size >= 1
            }
            15 -> {
                return list.size >= 1
            }
            else -> {
                return list.size >= 1
            }
        }
    }

    override fun a(): Array<lt> {
        return b7.b()
    }

    override fun a(uri: Uri, map: Map<String, List<String>>): Array<lt> {
        // Passes this object itself along with the uri and the header map.
        return ks1.a(this, uri, map)
    }

    override fun fromBundle_3(bundle: Bundle): g_2 {
        return d.b(bundle)
    }

    /**
     * Has an empty body, so running this action changes nothing.
     */
    override fun invoke() {}
}
