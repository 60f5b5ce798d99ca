/*
 * One instance stands in for several parser and task callbacks, and the constructor value c stays
 * fixed for its lifetime and acts as a selector. The value check and the list check each pick a
 * rule by c: a non-negative or positive number, a range from 0 to 1, or a non-empty string or
 * list. An else arm catches every unlisted c. The other overrides ignore c, except the failure
 * handler, which uses c to choose between two static reads.
 */
package com.applovin.exoplayer2.e.b

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.media.l
import com.google.android.gms.tasks.OnFailureListener
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.div2.a6
import com.yandex.div2.d2
import com.yandex.div2.f3
import com.yandex.div2.h6
import com.yandex.div2.i
import com.yandex.div2.i2
import com.yandex.div2.l0
import com.yandex.div2.m1
import com.yandex.div2.m5
import com.yandex.div2.r2
import com.yandex.div2.s5
import com.yandex.div2.v2
import com.yandex.div2.v6
import com.yandex.div2.y5
import com.yandex.div2.z3
import com.yandex.div2.z4
import com.yandex.mobile.ads.impl.pf
import com.yandex.mobile.ads.impl.ut0

import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.user.ProfileEditActivity

// Shared callback for several interfaces; [c] selects which body runs.
class d(@JvmField val c: Int) : l, CheckedFunction<Any?, Any?>, m<Any?>,
    f<Any?>, pf.a<pf>, OnFailureListener {

    // Most branches read a static field of the owning div type before checking the value.
    override fun c(o: Any?): Boolean {
        // Each arm casts o to the type its rule expects, so a null or mismatched o throws instead
        // of returning false. Any c not listed, such as 0 or 6, falls through to the final
        // non-negative Long check.
        return when (c) {
            3 -> {
                val value = o as Long
                i.e
                value >= 0L
            }
            4 -> {
                val value = o as Long
                l0.d_3
                value >= 0L
            }
            5 -> {
                val text = o as String
                text.length >= 1
            }
            7 -> {
                val text = o as String
                d2.b.f
                text.length >= 1
            }
            8 -> {
                val value = o as Long
                i2.J
                // This rule is strictly positive: with c = 8, 0 is rejected, while c = 3 accepts
                // it.
                value > 0L
            }
            12 -> {
                val text = o as String
                f3.e
                text.length >= 1
            }
            13 -> {
                val value = o as Double
                z3.b_3
                // This Double rule excludes zero, so 0.0 fails and 0.01 passes.
                value > 0.0
            }
            15 -> {
                val value = o as Long
                m5.f_3
                value >= 0L
            }
            16 -> {
                val value = o as Long
                s5.E
                value >= 0L
            }
            17 -> {
                val value = o as Double
                y5.K
                // The range is closed from 0 to 1: 0.0 and 1.0 pass, while 1.5 and -0.1 fail.
                value >= 0.0 && value <= 1.0
            }
            18 -> {
                val value = o as Long
                a6.n.o
                value >= 0L
            }
            19 -> {
                val value = o as Long
                h6.m1.p_2
                value >= 0L
            }
            else -> {
                val value = o as Long
                v6.M
                value >= 0L
            }
        }
    }

    override fun isValid(list: List<Any?>): Boolean {
        // Every arm requires at least one element, so an empty list fails whatever c is. The arms
        // differ only in which static field they read first.
        return when (c) {
            6 -> {
                m1.c_4
                list.size >= 1
            }
            10 -> {
                r2.S
                list.size >= 1
            }
            11 -> {
                v2.M
                list.size >= 1
            }
            else -> {
                z4.L
                list.size >= 1
            }
        }
    }

    override fun a_6(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<h_2> {
        return c0.a(this, uri, map)
    }

    override fun fromBundle(bundle: Bundle?): pf {
        return ut0.c(bundle)
    }

    override fun apply(o: Any?): Any? {
        return RegistryXmlParser.b(o as String?)
    }

    override fun createExtractors_2(): Array<h_2> {
        return b.d()
    }

    override fun onFailure(e: Exception) {
        // The exception is not examined. c = 22 reads one static field and any other c reads
        // another, and neither value is used.
        when (c) {
            22 -> MainActivity.unsetCode
            else -> ProfileEditActivity.DEFAULT_CODE
        }
    }
}
