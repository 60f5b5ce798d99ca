/*
 * Bundles several unrelated single-method callbacks into one class, where mode picks the body that
 * runs in the two validators, c and isValid. c checks one scalar against a rule set by the mode,
 * and isValid checks the length of a list. The other overrides ignore mode: they forward to static
 * helpers, parse a string, trigger an ad callback or drop a failure. The class holds no state
 * except mode, so calls can come in any order.
 */
package com.applovin.exoplayer2.e.a

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.media.l
import com.applovin.exoplayer2.g_2
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.d
import com.google.android.gms.tasks.OnFailureListener
import com.smaato.sdk.video.fi.CheckedFunction
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.mobile.ads.impl.nq0
import com.yandex.mobile.ads.impl.pf

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable

// mode selects which of the bundled callback bodies runs
class b(val mode: Int):
    l,
    g_2.a,
    ExtractorsFactory,
    CheckedFunction<Any, Any>,
    m<Any>,
    f<Any>,
    pf.a<pf>,
    Executable<Any>,
    OnFailureListener {
    /**
     * Modes 8, 13, 15 and 17 accept a String of length at least 1, and mode 10 accepts a Double in
     * the closed range 0.0 to 1.0. Every other mode, listed or not, accepts a Long of at least 0.
     * For example, mode 10 passes 1.0 but rejects 1.01. A value of the wrong type makes the as
     * cast throw ClassCastException instead of returning false.
     */
    override fun c(v: Any): Boolean {
        when(mode) {
            4 -> {
                v as Long
                return v >= 0L
            }
            5 -> {
                v as Long
                return v >= 0L
            }
            6 -> {
                v as Long
                return v >= 0L
            }
            8 -> {
                v as String
                return v.length >= 1
            }
            10 -> {
                v as Double
                return v >= 0.0 && v <= 1.0
            }
            12 -> {
                v as Long
                return v >= 0L
            }
            13 -> {
                v as String
                return v.length >= 1
            }
            15 -> {
                v as String
                return v.length >= 1
            }
            16 -> {
                v as Long
                return v >= 0L
            }
            17 -> {
                v as String
                return v.length >= 1
            }
            18 -> {
                v as Long
                return v >= 0L
            }
            19 -> {
                v as Long
                return v >= 0L
            }
            else -> {
                v as Long
                return v >= 0L
            }
        }
    }

    /**
     * Every branch gives the same answer, so in any mode an empty list fails and a list of one or
     * more items passes.
     */
    override fun isValid(v: List<Any>): Boolean {
        when(mode) {
            7 -> {
                return v.size >= 1
            }
            9 -> {
                return v.size >= 1
            }
            11 -> {
                return v.size >= 1
            }
        }
        return v.size >= 1
    }

    override fun a_6(uri: Uri, httpHeaders: MutableMap<String, MutableList<String>>): Array<h_2> {
        return c0.a(this, uri, httpHeaders)
    }

    /**
     * Parses a decimal integer string, so "42" yields 42, while "4.2" or "" throws
     * NumberFormatException.
     */
    override fun apply(input: Any): Any {
        return (input as String).toInt()
    }

    override fun createExtractors_2(): Array<h_2> {
        return a.e()
    }

    override fun createExtractors(): Array<Extractor> {
        return d.b()
    }

    override fun createExtractors(uri: Uri, responseHeaders: MutableMap<String, MutableList<String>>): Array<Extractor> {
        return d.a(this, uri, responseHeaders)
    }

    /**
     * The argument must be an AdProcessCallback, or the cast throws.
     */
    override fun execute(o: Any) {
        (o as AdProcessCallback).processFillAd()
    }

    override fun fromBundle_3(p0: Bundle): g_2 {
        return com.applovin.exoplayer2.m.b.b(p0)
    }

    override fun fromBundle(p0: Bundle): pf {
        return nq0.b(p0)
    }

    override fun onFailure(e: Exception) {
        // the failure is ignored
    }

}
