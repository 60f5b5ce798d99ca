/*
 * One object serves as several callbacks. These are a JSON reader that builds a
 * filename-and-contents entry, value and list checks whose rule is chosen by c, string and factory
 * delegates, and a failure handler. Only the two checks consult c. Each of their arms casts its
 * input first, so a wrong type throws instead of failing the check. The JSON read requires both
 * fields and reports every missing one in a single exception.
 */
package com.applovin.exoplayer2.e.e

import android.net.Uri
import android.util.Base64
import android.util.JsonReader

import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.media.l
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.flv.FlvExtractor
import com.google.android.gms.tasks.OnFailureListener
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.parser.RegistryXmlParser
import com.yandex.div.internal.parser.m
import com.yandex.div2.a6
import com.yandex.div2.d2
import com.yandex.div2.i
import com.yandex.div2.i2
import com.yandex.div2.i4
import com.yandex.div2.i6
import com.yandex.div2.m1
import com.yandex.div2.n5
import com.yandex.div2.r2
import com.yandex.div2.s5
import com.yandex.div2.v6
import com.yandex.div2.y2
import com.yandex.div2.y5
import com.yandex.div2.z4

import java.io.IOException

import walkie.talkie.talk.MainActivity

// Shared callback for several interfaces; [c] selects which body runs.
class g(@JvmField val c: Int) : l, ExtractorsFactory,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2<Any?>, CheckedFunction<Any?, Any?>, m<Any?>,
    com.yandex.div.internal.parser.f<Any?>, OnFailureListener {

    // Reads a JSON object with a "filename" string and base64 "contents" into a file entry.
    @Throws(IOException::class)
    override fun a(reader: JsonReader?): Any? {
        // The result of the field read is discarded. Parsing then starts on the null-asserted
        // reader, so a null reader throws NullPointerException before beginObject.
        com.google.firebase.crashlytics.internal.model.serialization.a.a_5
        var filename: String? = null
        var contents: ByteArray? = null

        reader!!.beginObject()

        while (reader.hasNext()) {
            val nextName = reader.nextName()
            // Unknown keys are skipped, so extra properties are tolerated. A repeated key
            // overwrites the earlier value, so the last one wins.
            when (nextName) {
                "filename" -> {
                    filename = reader.nextString()
                    if (filename == null) {
                        throw NullPointerException("Null filename")
                    }
                }
                "contents" -> {
                    val encodedString = reader.nextString()
                    // Text that is not valid base64 makes Base64.decode throw
                    // IllegalArgumentException, and that exception propagates to the caller.
                    contents = Base64.decode(encodedString, 2)
                    if (contents == null) {
                        throw NullPointerException("Null contents")
                    }
                }
                else -> reader.skipValue()
            }
        }

        reader.endObject()

        // Missing names collect in string. An absent filename sets " filename", and an absent
        // contents passes string together with " contents" to a.b. Only a string left empty skips
        // the exception.
        var string: String? = ""
        if (filename == null) {
            string = " filename"
        }
        if (contents == null) {
            string = androidx.appcompat.view.a.b(string, " contents")
        }
        if (!string!!.isEmpty()) {
            throw IllegalStateException(androidx.appcompat.view.a.b("Missing required properties:", string))
        }
        // Execution reaches this point only when both fields were read, so the entry gets a
        // non-null name and the decoded bytes.
        val file = com.google.firebase.crashlytics.internal.model.g(filename, contents)

        return file
    }

    override fun a_6(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<h_2> {
        return c0.a(this, uri, map)
    }

    // Most branches read a static field of the owning div type before checking the value.
    override fun c(o: Any?): Boolean {
        // Unlisted c values, such as 0 or 5, fall to the else arm, which also expects a Long.
        return when (c) {
            4 -> {
                val value = o as Long
                i.e
                value >= 0L
            }
            6 -> {
                val text = o as String
                // c = 6 only asks for a non-empty string, with no static field read first: ""
                // fails and "a" passes.
                text.length >= 1
            }
            8 -> {
                val text = o as String
                d2.b.f
                text.length >= 1
            }
            9 -> {
                val value = o as Long
                i2.J
                // This rule is non-negative, so 0 passes for c = 9.
                value >= 0L
            }
            11 -> {
                val text = o as String
                r2.S
                text.length >= 1
            }
            12 -> {
                val text = o as String
                y2.R
                text.length >= 1
            }
            16 -> {
                val value = o as Long
                n5.M
                value >= 0L
            }
            19 -> {
                val value = o as Long
                a6.n.o
                value >= 0L
            }
            else -> {
                val value = o as Long
                i6.g_3
                value >= 0L
            }
        }
    }

    override fun isValid(list: List<Any?>): Boolean {
        // Most arms need one element, but c = 14 needs two. A one-item list therefore passes for c
        // = 5 but fails for c = 14.
        return when (c) {
            5 -> list.size >= 1
            7 -> {
                m1.c_4
                list.size >= 1
            }
            14 -> {
                i4.e
                list.size >= 2
            }
            15 -> {
                z4.L
                list.size >= 1
            }
            17 -> {
                s5.E
                list.size >= 1
            }
            18 -> {
                y5.K
                list.size >= 1
            }
            else -> {
                v6.M
                list.size >= 1
            }
        }
    }

    override fun createExtractors_2(): Array<h_2> {
        return d.i()
    }

    override fun apply(o: Any?): Any? {
        return RegistryXmlParser.c(o as String?)
    }

    override fun createExtractors(): Array<Extractor> {
        return FlvExtractor.a()
    }

    override fun createExtractors(uri: Uri?, map: MutableMap<String, MutableList<String>>?): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.d.a(this, uri, map)
    }

    override fun onFailure(e: Exception) {
        // The exception is ignored. The handler only reads a static field and discards the value.
        MainActivity.unsetCode
    }
}
