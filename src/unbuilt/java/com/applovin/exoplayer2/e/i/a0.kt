/*
 * Bundles validator, JSON, bundle and extractor-factory callbacks into one class, with kind
 * choosing the rule that c and isValid apply. c checks Longs for being non-negative, Strings for
 * being non-empty, and for kind 15 a Double for lying in the unit interval. isValid needs a
 * non-empty list. The no-argument createExtractors returns Ogg extractors, and the Uri variant
 * hands this instance to a static helper.
 */
package com.applovin.exoplayer2.e.i

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.media.l
import com.applovin.exoplayer2.g_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m

// kind selects which of the merged callbacks this instance stands for.
class a0(@JvmField val kind: Int) : l, g_2.a, Bundleable.Creator<Bundleable>, ExtractorsFactory,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2, m, f {

    override fun c(value: Any?): Boolean {
        return when (kind) {
            // Long kinds reject negatives, and a non-Long value throws ClassCastException.
            5 -> (value as Long) >= 0L
            6 -> (value as Long) >= 0L
            10 -> (value as String).length >= 1
            12 -> (value as Long) >= 0L
            13 -> (value as Long) >= 0L
            14 -> (value as String).length >= 1
            15 -> {
                val doubleValue = value as Double
                // Both ends count, so 0.0, 0.5 and 1.0 pass while 1.2 and -0.1 fail.
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            19 -> (value as Long) >= 0L
            else -> (value as String).length >= 1
        }
    }

    override fun isValid(list: List<*>): Boolean {
        return when (kind) {
            // An empty list fails for every kind.
            7 -> list.size >= 1
            9 -> list.size >= 1
            11 -> list.size >= 1
            16 -> list.size >= 1
            17 -> list.size >= 1
            18 -> list.size >= 1
            20 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun a(reader: JsonReader): Any {
        // JSON parsing goes entirely to the shared serialization helper, which receives the reader
        // as is.
        return com.google.firebase.crashlytics.internal.model.serialization.a.a(reader)
    }

    override fun a_6(uri: Uri?, map: Map<*, *>?): Array<h_2> {
        return c0.a(this, uri, map)
    }

    override fun createExtractors_2(): Array<h_2> {
        return a.b()
    }

    override fun createExtractors(): Array<Extractor> {
        return OggExtractor.a()
    }

    override fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<Extractor> {
        // Passes this factory together with the uri and response map to the static helper.
        return com.google.android.exoplayer2.extractor.d.a(this, uri, map)
    }

    override fun fromBundle_3(bundle: Bundle): g_2 {
        return com.applovin.exoplayer2.m.o.b(bundle)
    }

    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return MediaMetadata.a(bundle)
    }
}
