/*
 * Bundles several factory and validator interfaces into one class whose only state is the selector
 * c, fixed at construction and never changed. The extractor, bundle-restoring, predicate and
 * continuation methods ignore c and forward straight to static helpers, so every instance serves
 * them alike. Only isValid and c branch on the selector: a caller chooses the rule by the number
 * it passes in, then calls the validator with a value of the runtime type that rule casts to.
 */
package com.applovin.exoplayer2.e.j

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.media.l
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.interstitial.framework.InterstitialModuleInterface
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.div2.a5
import com.yandex.div2.c1
import com.yandex.div2.e2
import com.yandex.div2.h6
import com.yandex.div2.j2
import com.yandex.div2.k3
import com.yandex.div2.k6
import com.yandex.div2.m2
import com.yandex.div2.n5
import com.yandex.div2.q1
import com.yandex.div2.r2
import com.yandex.div2.s5
import com.yandex.div2.v6
import com.yandex.div2.x4
import com.yandex.div2.y2
import com.yandex.div2.y5
import com.yandex.mobile.ads.impl.gj
import com.yandex.mobile.ads.impl.pf

/**
 * The selector c is read only by isValid and c; a number without a branch of its own falls to the
 * else rule of each when.
 */
class e(@JvmField val c: Int) : l, Bundleable.Creator<Bundleable>, ExtractorsFactory, ChunkExtractor.Factory,
    SuccessContinuation<Any?, Any?>, Predicate<Boolean>, m<Any>, f<Any>, pf.a {
    /**
     * Passes this factory itself to the helper together with the URI and map, so the helper can
     * return results that depend on both.
     */
    override fun a_6(uri: Uri, map: Map<String, List<String>>): Array<h_2> = c0.a(this, uri, map)

    override fun createExtractors_2(): Array<h_2> = a.d()

    override fun createExtractors(): Array<Extractor> = TsExtractor.a()

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> =
        com.google.android.exoplayer2.extractor.d.a(this, uri, map)

    override fun createProgressiveMediaExtractor(index: Int, format: Format, flag: Boolean, list: List<Format>, output: TrackOutput?, playerId: PlayerId): ChunkExtractor? = MediaParserChunkExtractor.a(index, format, flag, list, output, playerId)

    override fun fromBundle_2(bundle: Bundle): Bundleable = PlaybackParameters.a(bundle)

    override fun fromBundle(bundle: Bundle): pf = gj.b(bundle)

    // Predicate
    override fun test(t: Boolean): Boolean = InterstitialModuleInterface.d(t)

    /**
     * The cast throws ClassCastException for any non-null result of another type; the returned
     * task is already complete with a null result, so work chained after it runs at once without
     * waiting.
     */
    override fun then(result: Any?): Task<Any?> {
        val pair = result as com.google.firebase.remoteconfig.internal.f?
        val task = Tasks.forResult<Any?>(null)
        return task
    }

    /**
     * Every branch ends in the same size test, so the selector never changes the outcome: an empty
     * list gives false and any list of one or more items gives true, e.g. selector 8 with a
     * one-item list yields true.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (c) {
            8 -> {
                val staticValue = c1.D
                list.size >= 1
            }
            11 -> {
                val staticValue = j2.N
                list.size >= 1
            }
            12 -> {
                val staticValue = m2.J
                list.size >= 1
            }
            13 -> {
                val staticValue = r2.S
                list.size >= 1
            }
            14 -> {
                val staticValue = y2.R
                list.size >= 1
            }
            17 -> {
                val staticValue = a5.G
                list.size >= 1
            }
            18 -> {
                val staticValue = n5.M
                list.size >= 1
            }
            else -> {
                val staticValue = v6.M
                list.size >= 1
            }
        }
    }

    /**
     * Each branch casts the value to the type its rule needs, Long or String, so passing the wrong
     * type for the chosen selector throws ClassCastException instead of returning false.
     */
    override fun c(value: Any): Boolean {
        return when (c) {
            9 -> {
                val longValue = value as Long
                val defaultValue = q1.f_3
                longValue >= 0L
            }
            // Selectors 10, 20 and 21 accept any String with at least one character; an empty
            // string fails.
            10 -> {
                val text = value as String
                val staticValue = e2.g.f_3
                text.length >= 1
            }
            // Selector 15 is the only bounded Long rule here and accepts 0 through 360 inclusive:
            // 0L and 360L pass, while -1L and 361L fail.
            15 -> {
                val longValue = value as Long
                val defaultValue = k3.c
                longValue >= 0L && longValue <= 360L
            }
            16 -> {
                val longValue = value as Long
                val defaultValue = x4.g_3
                longValue >= 0L
            }
            19 -> {
                val longValue = value as Long
                val staticValue = s5.E
                longValue >= 0L
            }
            20 -> {
                val text = value as String
                val staticValue = y5.n0.d_3
                text.length >= 1
            }
            21 -> {
                val text = value as String
                val staticValue = h6.a0_2
                text.length >= 1
            }
            else -> {
                val longValue = value as Long
                val defaultValue = k6.h_3
                longValue >= 0L
            }
        }
    }
}
