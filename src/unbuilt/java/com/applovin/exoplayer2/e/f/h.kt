package com.applovin.exoplayer2.e.f

import android.net.Uri
import android.os.Bundle
import android.util.JsonReader

import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.l
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.crashlytics.internal.model.w
import com.google.firebase.crashlytics.internal.model.x
import com.yandex.div.histogram.m
import com.yandex.div2.a6
import com.yandex.div2.b1
import com.yandex.div2.g3
import com.yandex.div2.i2
import com.yandex.div2.i6
import com.yandex.div2.l2
import com.yandex.div2.m1
import com.yandex.div2.n0
import com.yandex.div2.n5
import com.yandex.div2.r2
import com.yandex.div2.s5
import com.yandex.div2.t4
import com.yandex.div2.v6
import com.yandex.div2.y5
import com.yandex.div2.z4
import com.yandex.mobile.ads.impl.f81
import com.yandex.mobile.ads.impl.ks1
import com.yandex.mobile.ads.impl.lt
import com.yandex.mobile.ads.impl.pb0
import com.yandex.mobile.ads.impl.pf
import com.yandex.mobile.ads.impl.pt
import com.yandex.mobile.ads.impl.w61

import java.io.IOException

import walkie.talkie.talk.WelcomeActivityAnim

/**
 * Shared implementation behind many single-method callbacks; [kind] selects which one runs.
 * The bare static field reads only make sure the owning classes are initialised.
 */
class h(@JvmField val kind: Int) : l, ExtractorsFactory, CrashlyticsReportJsonTransform.ObjectParser<Any>, io.reactivex.functions.Function<Any, Any>, m, com.yandex.div.internal.parser.m, com.yandex.div.internal.parser.f, pt, pf.a, OnFailureListener {

    /**
     * Value check selected by kind. Kinds 7, 12 and 14 need a String of at least one character,
     * and every other kind needs a Long of zero or more. A value of the other type throws
     * ClassCastException instead of returning false.
     */
    override fun c(value: Any?): Boolean {
        when (this.kind) {
            10 -> {
                i2.J
                if ((value as Long) < 0L) return false
            }
            11 -> {
                l2.J
                if ((value as Long) < 0L) return false
            }
            14 -> {
                g3.a_5
                if ((value as String).length < 1) return false
            }
            12 -> {
                r2.S
                if ((value as String).length < 1) return false
            }
            7 -> {
                b1.c
                if ((value as String).length < 1) return false
            }
            else -> {
                a6.n.o
                if ((value as Long) < 0L) return false
            }
        }

        return true
    }

    /**
     * List check selected by kind. Kind 15 needs at least two elements and every other kind at
     * least one, so an empty list never passes.
     */
    override fun isValid(list: MutableList<*>): Boolean {
        return when (this.kind) {
            6 -> {
                n0.b_3
                list.size >= 1
            }
            8 -> {
                m1.c_4
                list.size >= 1
            }
            15 -> {
                t4.e
                list.size >= 2
            }
            16 -> {
                z4.L
                list.size >= 1
            }
            17 -> {
                n5.M
                list.size >= 1
            }
            18 -> {
                s5.E
                list.size >= 1
            }
            19 -> {
                y5.K
                list.size >= 1
            }
            21 -> {
                i6.g_3
                list.size >= 1
            }
            else -> {
                v6.M
                list.size >= 1
            }
        }
    }

    override fun a_6(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<com.applovin.exoplayer2.e.h> {
        return c0.a(this, uri, map)
    }

    override fun createExtractors_2(): Array<com.applovin.exoplayer2.e.h> {
        return d.e()
    }

    /**
     * Only kind 26 does anything on failure, and the exception itself is never read.
     */
    override fun onFailure(e: Exception) {
        if (this.kind == 26) {
            WelcomeActivityAnim.INITIAL_PAGE
        }
    }

    override fun b(): Boolean {
        return true
    }

    override fun a(): Array<lt> {
        return f81.c()
    }

    override fun a(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<lt> {
        return ks1.a(this, uri, map)
    }

    @Throws(IOException::class)
    override fun parse(reader: JsonReader): Any {
        val encoder = CrashlyticsReportJsonTransform.a_5
        val builder = w.a()
        // Expects the reader to sit on the start of a JSON object. Keys may come in any order, and
        // any key that is absent leaves its builder field unset.
        reader.beginObject()

        while (reader.hasNext()) {
            val name: String = reader.nextName()
            when (name) {
                "parameterKey" -> {
                    val parameterKey = reader.nextString() ?: throw NullPointerException("Null parameterKey")
                    builder.b = parameterKey
                }
                "templateVersion" -> {
                    builder.d = reader.nextLong()
                }
                "rolloutVariant" -> {
                    // Both ids start as null so that an absent key can be detected once the inner
                    // object has been read.
                    var rolloutId: String? = null
                    var variantId: String? = null
                    reader.beginObject()

                    while (reader.hasNext()) {
                        val field: String = reader.nextName()
                        when (field) {
                            "rolloutId" -> {
                                rolloutId = reader.nextString() ?: throw NullPointerException("Null rolloutId")
                            }
                            "variantId" -> {
                                variantId = reader.nextString() ?: throw NullPointerException("Null variantId")
                            }
                            else -> {
                                // Unknown keys inside rolloutVariant are skipped so the reader
                                // moves on to the next name.
                                reader.skipValue()
                            }
                        }
                    }

                    reader.endObject()
                    // Each absent id name is appended with a leading space. For example, if both
                    // are absent this becomes " rolloutId variantId".
                    var missing = ""
                    if (rolloutId == null) {
                        missing = "$missing rolloutId"
                    }
                    if (variantId == null) {
                        missing = "$missing variantId"
                    }
                    if (missing.isNotEmpty()) {
                        throw IllegalStateException(androidx.appcompat.view.a.b("Missing required properties:", missing))
                    } else {
                        // Both ids are non-null here, because missing would otherwise be
                        // non-empty.
                        builder.a_5 = x(rolloutId!!, variantId!!)
                    }
                }
                "parameterValue" -> {
                    val parameterValue = reader.nextString() ?: throw NullPointerException("Null parameterValue")
                    builder.c = parameterValue
                }
                else -> {
                    // Unknown top-level keys are skipped whole, including nested values, so
                    // parsing carries on at the next key.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace that ended the loop, leaving the reader just past this
        // object.
        reader.endObject()
        return builder.a()
    }

    /**
     * Kind 24 decodes through pb0, and every other kind through w61.
     */
    override fun fromBundle(bundle: Bundle): pf {
        return when (this.kind) {
            24 -> pb0.b(bundle)
            else -> w61.b(bundle)
        }
    }

    override fun apply(o: Any): Any {
        return (o as com.google.internal.firebase.inappmessaging.v1.sdkserving.b).c()
    }

    override fun createExtractors(): Array<Extractor> {
        return MatroskaExtractor.a()
    }

    override fun createExtractors(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.d.a(this, uri, map)
    }

}
