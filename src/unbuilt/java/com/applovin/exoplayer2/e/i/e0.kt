/*
 * Gathers several factory and validator callbacks behind one class keyed by c. Here c selects
 * which type and which check the value validator applies. The extractor, chunk extractor, bundle
 * and predicate methods forward to fixed creators no matter what c is. Extractor arrays come
 * either from a no-argument factory or from a helper that also receives the media URI and the
 * response headers.
 */
package com.applovin.exoplayer2.e.i

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.media.h_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.ts.PsExtractor
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.smaato.sdk.banner.framework.BannerModuleInterface
import com.smaato.sdk.core.util.fi.Predicate
import com.yandex.mobile.ads.impl.gi1
import com.yandex.mobile.ads.impl.ks1
import com.yandex.mobile.ads.impl.lt
import com.yandex.mobile.ads.impl.pt

class e0(@JvmField val c: Int) : com.applovin.exoplayer2.e.l, ChunkExtractor.Factory, Bundleable.Creator<Bundleable>,
    Predicate<Boolean>, com.yandex.div.internal.parser.m<Any>, ExtractorsFactory,
    com.yandex.div.internal.parser.f<Any>, pt {
    // Each variant checks a non-negative number, a non-empty string or a ratio in 0..1.
    override fun c(value: Any): Boolean {
        // Variant 5 accepts any value without a cast, unlike every other branch. Variant 8 takes a
        // Double from 0.0 to 1.0 inclusive, so 1.0 passes and 1.01 fails. The Long variants accept
        // zero.
        return when (c) {
            5 -> true
            6 -> (value as String).length >= 1
            8 -> (value as Double) in 0.0..1.0
            9 -> (value as Long) >= 0L
            10 -> (value as String).length >= 1
            12 -> (value as String).length >= 1
            14 -> (value as String).length >= 1
            16 -> (value as Long) >= 0L
            17 -> (value as Long) >= 0L
            18 -> (value as Long) >= 0L
            19 -> (value as Long) >= 0L
            21 -> (value as Long) >= 0L
            else -> (value as String).length >= 1
        }
    }

    // Every variant requires at least one item.
    override fun isValid(list: List<Any>): Boolean {
        // Empty lists fail for any c, including codes that are not listed.
        return when (c) {
            7 -> list.size >= 1
            11 -> list.size >= 1
            13 -> list.size >= 1
            20 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun a_6(uri: Uri, map: Map<String, List<String>>): Array<h_2> {
        return com.applovin.exoplayer2.e.c0.a(this, uri, map)
    }

    override fun a(): Array<lt> {
        return gi1.b()
    }

    override fun a(uri: Uri, map: Map<String, List<String>>): Array<lt> {
        return ks1.a(this, uri, map)
    }

    override fun createExtractors_2(): Array<h_2> {
        return w.b()
    }

    override fun createExtractors(): Array<Extractor> {
        return PsExtractor.a()
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.d.a(this, uri, map)
    }

    override fun createProgressiveMediaExtractor(
        trackType: Int,
        format: Format,
        flag: Boolean,
        formats: MutableList<Format>,
        output: TrackOutput?,
        playerId: PlayerId
    ): ChunkExtractor {
        // Passes every argument through unchanged, and output may be null.
        return BundledChunkExtractor.a(trackType, format, flag, formats, output, playerId)
    }

    override fun fromBundle_2(bundle: Bundle): Bundleable {
        // Rebuilds a playback error directly from its bundled fields with the PlaybackException
        // constructor.
        return PlaybackException(bundle)
    }

    override fun test(t: Boolean?): Boolean {
        // A null argument throws NullPointerException at the !! before the banner module check
        // runs.
        return BannerModuleInterface.m(t!!)
    }
}
