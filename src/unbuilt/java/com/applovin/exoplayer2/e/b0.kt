/*
 * Gathers many single-method callbacks into one class, with mode choosing the body that runs in
 * apply, c, isValid and fromBundle_2. apply either routes its input by a kind code or parses a
 * tracking string. c and isValid are range and length checks that depend on the mode. fromBundle_2
 * restores either Player.Commands or a Cue from a Bundle. The remaining overrides ignore mode:
 * they forward to static helpers, cast a Boolean or do nothing. The class holds only mode, so no
 * order of calls is required.
 */
package com.applovin.exoplayer2.e

import android.net.Uri
import android.os.Bundle

import coil.decode.d

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.wav.WavExtractor
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.firebase.inappmessaging.internal.s0
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.internal.firebase.inappmessaging.v1.b
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.parser.TrackingParser
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m

import io.reactivex.functions.c
import io.reactivex.h

// mode selects which of the bundled callback bodies runs
class b0(val mode: Int):
    l,
    Bundleable.Creator<Bundleable>,
    ExtractorsFactory,
    CacheKeyFactory,
    Deferred.DeferredHandler<Any>,
    c<Any, Any>,
    Predicate<Any>,
    CheckedFunction<Any, Any>,
    m<Any>,
    f<Any> {
    override fun apply(t1: Any): Any {
        when(mode) {
            6 -> {
                // Mode 6 casts its input to b and switches on the code returned by d.c. Codes 0 to
                // 3 wrap the input with h.d. Any other code calls s0.a() and then returns the
                // shared c_4 object instead.
                val dimPlacement = t1 as b
                // only the first four message kinds are displayable
                return when(d.c(dimPlacement.b().f())) {
                    0, 1, 2, 3 -> h.d(dimPlacement)
                    else -> {
                        s0.a()
                        io.reactivex.internal.operators.maybe.d.c_4
                    }
                }
            }
            else -> {
                // Every mode other than 6 treats the input as a String and hands it to
                // TrackingParser.b.
                return TrackingParser.b(t1 as String)
            }
        }
    }

    /**
     * Modes 9, 10, 14, 24 and 25 accept a non-empty String, since mode 9's !isEmpty() equals
     * length >= 1. Mode 11 accepts a Double from 0.0 to 1.0 inclusive. Every other mode accepts a
     * Long of at least 0, and a value of the wrong type throws ClassCastException.
     */
    override fun c(v: Any): Boolean {
        when(mode) {
            9 -> {
                v as String
                return !v.isEmpty()
            }
            10 ->{
                v as String
                return v.length >= 1
            }
            11 ->{
                v as Double
                return v >= 0.0 && v <= 1.0
            }
            13 -> {
                v as Long
                return v >= 0L
            }
            14 ->{
                v as String
                return v.length >= 1
            }
            20 ->{
                v as Long
                return v >= 0L
            }
            24 ->{
                v as String
                return v.length >= 1
            }
            25 ->{
                v as String
                return v.length >= 1
            }
            26 ->{
                v as Long
                return v >= 0L
            }
            else -> {
                v as Long
                return v >= 0L
            }
        }
    }

    override fun isValid(v: List<Any>): Boolean {
        when(mode) {
            15 -> {
                return v.size >= 1
            }
            16 -> {
                return v.size >= 1
            }
            17 -> {
                return v.size >= 1
            }
            18 -> {
                return v.size >= 1
            }
            19 -> {
                // Mode 19 is the only stricter case: a one-item list passes mode 18 but fails
                // here, because two items are needed.
                return v.size >= 2
            }
            21 -> {
                return v.size >= 1
            }
            22 -> {
                return v.size >= 1
            }
            else -> {
                return v.size >= 1
            }
        }
    }

    override fun handle(p0: Provider<Any>) {
    }

    override fun a_6(uri: Uri, httpHeaders: MutableMap<String, MutableList<String>>): Array<h_2> {
        return c0.a(this, uri, httpHeaders)
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        return com.google.android.exoplayer2.upstream.cache.a.a(dataSpec)
    }

    override fun createExtractors_2(): Array<h_2> {
        return c0.b()
    }

    override fun createExtractors(): Array<Extractor> {
        return WavExtractor.a()
    }

    override fun createExtractors(uri: Uri, responseHeaders: MutableMap<String, MutableList<String>>): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.d.a(this, uri, responseHeaders)
    }

    /**
     * Mode 1 restores Player.Commands and every other mode restores a Cue, so the mode must match
     * the kind of object the bundle was written from.
     */
    override fun fromBundle_2(p0: Bundle): Bundleable {
        when(mode){
            1 -> {
                return Player.Commands.a(p0)
            }
            else -> {
                return Cue.a(p0)
            }
        }
    }

    override fun test(p0: Any): Boolean {
        // Returns the argument itself, which must be a Boolean or the cast throws.
        return p0 as Boolean
    }


}
