/*
 * Follows the same merged-callback shape as its neighbours, but c falls back to the non-negative
 * Long check for unlisted kinds instead of the String one, and kind 18 bounds a Double to the unit
 * interval. It also serves as a parsing-error handler whose d rethrows the ParsingException
 * unchanged. As an error callback, its b drops the exception. The no-argument createExtractors
 * supplies AC-3 extractors, and the Uri variant passes this factory to a static helper.
 */
package com.applovin.exoplayer2.e.i

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.media.l
import com.applovin.exoplayer2.g_2
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor
import com.yandex.div.json.ParsingException
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m

// kind selects which of the merged callbacks this instance stands for.
class b0(@JvmField val kind: Int) : l, g_2.a, com.google.android.datatransport.j, ExtractorsFactory,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2,
    com.yandex.div.internal.parser.b.a, m, f {

    override fun c(value: Any?): Boolean {
        return when (kind) {
            6 -> (value as Long) >= 0L
            9 -> (value as Long) >= 0L
            // String kinds fail only on ""; a Long here would throw ClassCastException.
            10 -> (value as String).length >= 1
            15 -> (value as String).length >= 1
            17 -> (value as String).length >= 1
            18 -> {
                val doubleValue = value as Double
                // The bounds are inclusive, so 1.0 passes while 1.01 fails.
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            else -> (value as Long) >= 0L
        }
    }

    override fun isValid(list: List<*>): Boolean {
        return when (kind) {
            7 -> list.size >= 1
            8 -> list.size >= 1
            12 -> list.size >= 1
            13 -> list.size >= 1
            14 -> list.size >= 1
            19 -> list.size >= 1
            20 -> list.size >= 1
            21 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun a(reader: JsonReader): Any {
        return com.google.firebase.crashlytics.internal.model.serialization.a.a(reader)
    }

    override fun a_6(uri: Uri?, map: Map<*, *>?): Array<h_2> {
        return c0.a(this, uri, map)
    }

    /**
     * The exception is discarded; nothing is logged or rethrown.
     */
    override fun b(e: Exception?) {
    }

    override fun createExtractors_2(): Array<h_2> {
        return ac.e()
    }

    override fun createExtractors(): Array<Extractor> {
        return Ac3Extractor.a()
    }

    override fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.d.a(this, uri, map)
    }

    override fun d(e: ParsingException) {
        // Rethrowing lets the parse error reach the caller instead of being swallowed.
        throw e
    }

    override fun fromBundle_3(bundle: Bundle): g_2 {
        return com.applovin.exoplayer2.o.b(bundle)
    }
}
