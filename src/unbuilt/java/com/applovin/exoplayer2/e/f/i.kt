/*
 * One class stands in for many single-method interfaces at once, and its only state is the
 * immutable kind set at construction. Kind picks the behavior in c, isValid, apply and
 * fromBundle_2. The other methods ignore kind and hand their arguments straight to a static
 * helper. c accepts a non-empty String or a non-negative Long, and isValid enforces a minimum list
 * size.
 */
package com.applovin.exoplayer2.e.f

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.smaato.sdk.banner.widget.BannerViewLoader
import com.smaato.sdk.core.flow.Function1
import com.yandex.div.histogram.m
import com.yandex.div2.b1
import com.yandex.div2.d2
import com.yandex.div2.i2
import com.yandex.div2.i6
import com.yandex.div2.l2
import com.yandex.div2.n0
import com.yandex.div2.r2
import com.yandex.div2.s5
import com.yandex.div2.t4
import com.yandex.div2.v6
import com.yandex.div2.y2
import com.yandex.div2.y5
import com.yandex.div2.z4
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.mobile.ads.impl.fa
import com.yandex.mobile.ads.impl.pb0
import com.yandex.mobile.ads.impl.pf

import walkie.talkie.talk.MainActivity

/**
 * Shared implementation behind many single-method callbacks; [kind] selects which one runs.
 * The bare static field reads only make sure the owning classes are initialised.
 */
class i(@JvmField val kind: Int) : com.applovin.exoplayer2.g.e.g.a, Bundleable.Creator<Bundleable>, ExtractorsFactory, CrashlyticsReportJsonTransform.ObjectParser<Any>, io.reactivex.functions.Function<Any, Any>, Function1<Any, Any>, m, com.yandex.div.internal.parser.m, com.yandex.div.internal.parser.f, InitializationListener, pf.a, OnFailureListener {

    /**
     * Kinds 13, 19 and 8 cast value to Long, while every other kind, unknown ones included, casts
     * it to String, so a value of the wrong type throws ClassCastException instead of returning
     * false. For example, kind 13 with -1L returns false, kind 10 with "" returns false, and kind
     * 10 with "a" reaches true.
     */
    override fun c(value: Any?): Boolean {
        when (this.kind) {
            10 -> {
                b1.c
                if ((value as String).length < 1) return false
            }
            13 -> {
                i2.J
                if ((value as Long) < 0L) return false
            }
            16 -> {
                y2.R
                if ((value as String).length < 1) return false
            }
            12 -> {
                d2.b.f
                if ((value as String).length < 1) return false
            }
            19 -> {
                z4.L
                if ((value as Long) < 0L) return false
            }
            8 -> {
                com.yandex.div2.i.e
                if ((value as Long) < 0L) return false
            }
            else -> {
                i6.g_3
                if ((value as String).length < 1) return false
            }
        }

        // Reached only when the chosen check did not reject the value.
        return true
    }

    /**
     * Kind 18 needs at least two elements and every other kind at least one, so an empty list is
     * rejected for any kind; for example, kind 18 with a single element returns false.
     */
    override fun isValid(list: MutableList<*>): Boolean {
        return when (this.kind) {
            9 -> {
                n0.b_3
                list.size >= 1
            }
            14 -> {
                l2.J
                list.size >= 1
            }
            15 -> {
                r2.S
                list.size >= 1
            }
            18 -> {
                t4.e
                list.size >= 2
            }
            21 -> {
                s5.E
                list.size >= 1
            }
            22 -> {
                y5.K
                list.size >= 1
            }
            else -> {
                v6.M
                list.size >= 1
            }
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return Mp3Extractor.a()
    }

    override fun parse(reader: JsonReader): Any {
        return CrashlyticsReportJsonTransform.b(reader)
    }

    override fun apply(o: Any): Any {
        // Kind 5 expects a list, and any other kind expects a Throwable, so other input fails the
        // cast.
        if (this.kind == 5) {
            val list = o as MutableList<*>?
            if (list == null) throw NullPointerException("source is null")
            else {
                return io.reactivex.internal.operators.observable.h(list)
            }
        } else {
            return BannerViewLoader.B(o as Throwable)
        }
    }

    override fun createExtractors(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        // Passes this factory itself, with uri and map unchanged, to the helper and returns its
        // result.
        return com.google.android.exoplayer2.extractor.d.a(this, uri, map)
    }

    override fun fromBundle_2(bundle: Bundle): Bundleable {
        // Kind 1 restores a Format from the bundle, and every other kind restores a TrackGroup.
        return if (this.kind != 1) TrackGroup.a(bundle) else Format.a(bundle)
    }

    override fun b(): Boolean {
        // Returns false whatever the kind.
        return false
    }

    override fun fromBundle(bundle: Bundle): pf {
        return pb0.b.b(bundle)
    }

    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        // Forwards the five arguments in the same order and returns the helper's result.
        return d.f(first, second, third, fourth, fifth);
    }

    override fun onInitializationCompleted() {
        fa.b()
    }

    override fun onFailure(e: Exception) {
        // The exception is neither inspected nor rethrown.
        MainActivity.unsetCode
    }

}
