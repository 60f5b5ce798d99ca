/*
 * Combines validators, a JSON reader, extractor factories and bundle creators in one class whose
 * int field c picks the branch in the value validator and the first bundle creator. The JSON
 * reader streams the name/value pairs of one object into a three-field builder and returns what
 * its build call gives. The extractor and bundle methods hand off to other factories, and two of
 * them receive this instance itself.
 */
package com.applovin.exoplayer2.e.g

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.media.l
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.mobile.ads.impl.pf
import com.yandex.mobile.ads.impl.pp0

// Shared implementation of several callbacks; [c] selects the behaviour of the validators and bundle creators.
class q(@JvmField val c: Int) : l,
    Bundleable.Creator<Bundleable>,
    ExtractorsFactory,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2,
    m,
    f,
    pf.a {

    /**
     * For every c the result is the same: true only when the list holds at least one element.
     */
    override fun isValid(value: List<*>): Boolean {
        return when (c) {
            7 -> { (value.size >= 1) }
            10 -> { (value.size >= 1) }
            12 -> { (value.size >= 1) }
            17 -> { (value.size >= 1) }
            20 -> { (value.size >= 1) }
            else -> { (value.size >= 1) }
        }
    }

    /**
     * The check differs by mode. Mode 5 accepts anything, 19 needs a Double in the closed range
     * 0.0 to 1.0, and 11, 13, 15 and 18 need a non-empty String. Modes 6, 9 and 21 need a Long of
     * zero or more, and all other modes need a strictly positive Long, so 0L passes with c = 6 but
     * fails with c = 3.
     */
    override fun c(v: Any?): Boolean {
        return when (c) {
            5 -> { true }
            6 -> { v as Long >= 0L }
            9 -> { v as Long >= 0L }
            11 -> { (v as String).length >= 1 }
            13 -> { (v as String).length >= 1 }
            15 -> { (v as String).length >= 1 }
            18 -> { (v as String).length >= 1 }
            19 -> { v as Double in 0.0..1.0 }
            21 -> { v as Long >= 0L }
            else -> { v as Long > 0L }
        }
    }

    // Reads a JSON object with libraryName, arch and buildId into a crash report entry.
    override fun a(reader: JsonReader): Any? {
        val ret = com.google.firebase.crashlytics.internal.model.d.a()
        // Names may come in any order. Unknown names are skipped, a repeated name overwrites the
        // earlier value, and a missing name leaves its field unset.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "libraryName" -> { ret.b = reader.nextString() ?: throw NullPointerException("Null libraryName") }
                "arch" -> { ret.a_5 = reader.nextString() ?: throw NullPointerException("Null arch") }
                "buildId" -> { ret.c = reader.nextString() ?: throw NullPointerException("Null buildId") }
                else -> { reader.skipValue() }
            }
        }
        // Consumes the closing brace so the reader is left just after this object.
        reader.endObject()
        return ret.a()
    }

    override fun createExtractors_2(): Array<h_2> = g.g()

    override fun createExtractors(): Array<Extractor> = FragmentedMp4Extractor.a()

    /**
     * Passes this factory, the URI and the headers to d.a and returns its result.
     */
    override fun createExtractors(uri: Uri?, responseHeaders: Map<String, List<String>>?): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.d.a(this, uri, responseHeaders)
    }

    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return when(c) {
            1 -> { MediaItem.ClippingConfiguration.a(bundle) }
            else -> { AdPlaybackState.AdGroup.a(bundle) }
        }

    }

    override fun fromBundle(bundle: Bundle?): pf {
        return pp0.d(bundle)
    }

    override fun a_6(uri: Uri?, responseHeaders: Map<String, List<String>>?): Array<h_2> {
        return c0.a(this, uri, responseHeaders)
    }
}
