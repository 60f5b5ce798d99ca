/*
 * Supplies one variant-selected set of small callbacks: value and list validators chosen by c,
 * extractor and bundle factories that forward to static creators, and a constructor lookup. The
 * validators read c on every call, so one instance serves exactly one variant, and every other
 * method ignores c.
 */
package com.applovin.exoplayer2.e.i

import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.media.h_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor
import com.yandex.mobile.ads.impl.qn

import java.lang.reflect.Constructor

class d0(@JvmField val c: Int) : com.applovin.exoplayer2.e.l, Bundleable.Creator<Bundleable>, ExtractorsFactory,
    com.yandex.div.internal.parser.m<Any>, com.yandex.div.internal.parser.f<Any>, qn.a.a_2 {

    // Each variant checks a non-negative number or a non-empty string.
    override fun c(value: Any): Boolean {
        // Codes 6 and 18 expect a Long. Every other code, including unlisted ones, expects a
        // String, so passing a Long there throws ClassCastException. An empty string fails the
        // check.
        return when (c) {
            6 -> (value as Long) >= 0L
            7 -> (value as String).length >= 1
            9 -> (value as String).length >= 1
            12 -> (value as String).length >= 1
            18 -> (value as Long) >= 0L
            else -> (value as String).length >= 1
        }
    }

    // Every variant requires at least one item.
    override fun isValid(list: List<Any>): Boolean {
        // Empty lists are rejected for every value of c.
        return when (c) {
            4 -> list.size >= 1
            5 -> list.size >= 1
            8 -> list.size >= 1
            10 -> list.size >= 1
            16 -> list.size >= 1
            17 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun a_6(uri: Uri, map: Map<String, List<String>>): Array<h_2> {
        return com.applovin.exoplayer2.e.c0.a(this, uri, map)
    }

    override fun a_7(): Constructor<*> {
        return qn.e()
    }

    override fun createExtractors_2(): Array<h_2> {
        return e.b()
    }

    override fun createExtractors(): Array<Extractor> {
        return AdtsExtractor.a()
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.d.a(this, uri, map)
    }

    /**
     * Builds a PercentageRating from the bundle through that class's static helper.
     */
    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return PercentageRating.b(bundle)
    }

}
