/*
 * One object serves as several parser, factory and callback interfaces, keyed by c. The value and
 * list checks choose their rule from c. The JSON read, float parsing, the impression call on
 * AdProcessCallback and the factory methods ignore c entirely. Both overloads that take a uri and
 * a map hand this same object to a helper along with their arguments.
 */
package com.applovin.exoplayer2.e.c

import android.net.Uri
import android.util.JsonReader

import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.media.l
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.flac.FlacExtractor
import com.smaato.sdk.video.fi.CheckedFunction
import com.yandex.div.internal.parser.m
import com.yandex.div2.f3
import com.yandex.div2.i2
import com.yandex.div2.l0
import com.yandex.div2.l2
import com.yandex.div2.m1
import com.yandex.div2.r2
import com.yandex.div2.s5
import com.yandex.div2.v6
import com.yandex.div2.y5
import com.yandex.div2.z3
import com.yandex.div2.z4

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable

import java.io.IOException

// Shared callback for several interfaces; [c] selects which body runs.
class f(@JvmField val c: Int) : l, ExtractorsFactory,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2<Any?>, CheckedFunction<Any?, Any?>, m<Any?>,
    com.yandex.div.internal.parser.f<Any?>, Executable<Any?> {

    @Throws(IOException::class)
    override fun a(reader: JsonReader?): Any? {
        return com.google.firebase.crashlytics.internal.model.serialization.a.e(reader)
    }

    override fun a_6(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<h_2> {
        return c0.a(this, uri, map)
    }

    // Each branch reads a static field of the owning div type before checking the value.
    override fun c(o: Any?): Boolean {
        // Unlisted c values, for example 0 or 7, land on the else arm's non-negative Long check.
        // Every arm casts o first, so a wrong type throws.
        return when (c) {
            5 -> {
                val value = o as Long
                l0.d_3
                value >= 0L
            }
            9 -> {
                val value = o as Long
                i2.J
                // c = 9 requires a value above zero: 1 passes and 0 fails.
                value > 0L
            }
            10 -> {
                val value = o as Long
                l2.J
                value >= 0L
            }
            13 -> {
                val text = o as String
                f3.e
                text.length >= 1
            }
            14 -> {
                val value = o as Double
                z3.b_3
                // This Double rule excludes zero: 0.0 fails and 0.5 passes.
                value > 0.0
            }
            else -> {
                val value = o as Long
                v6.M
                value >= 0L
            }
        }
    }

    override fun isValid(list: List<Any?>): Boolean {
        // All five arms demand a non-empty list, so only the static field read differs by c.
        return when (c) {
            7 -> {
                m1.c_4
                list.size >= 1
            }
            11 -> {
                r2.S
                list.size >= 1
            }
            15 -> {
                z4.L
                list.size >= 1
            }
            17 -> {
                s5.E
                list.size >= 1
            }
            else -> {
                y5.K
                list.size >= 1
            }
        }
    }

    override fun createExtractors_2(): Array<h_2> {
        return b.e()
    }

    override fun apply(o: Any?): Any? {
        // Text such as "2.5" parses to 2.5f. Text that is not a number throws
        // NumberFormatException, and a null o fails the cast.
        return (o as String).toFloat()
    }

    override fun createExtractors(): Array<Extractor> {
        return FlacExtractor.a()
    }

    override fun createExtractors(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.d.a(this, uri, map)
    }

    /**
     * A null callback throws NullPointerException at the !! rather than being skipped.
     */
    override fun execute(o: Any?) {
        (o as AdProcessCallback?)!!.processVisibilityTrackerImpression()
    }
}
