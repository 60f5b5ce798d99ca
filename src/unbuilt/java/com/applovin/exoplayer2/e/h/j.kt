/*
 * Merges several unrelated callback interfaces into one class. Its constructor value kind picks
 * the behaviour of the shared entry points c, isValid and fromBundle_2, and the other overrides
 * ignore kind. The JSON entry reads one object into a builder field by field. Each remaining
 * method forwards its argument to a single static call or constructor, casting it first where the
 * interface passes Any.
 */
package com.applovin.exoplayer2.e.h

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader

import com.applovin.exoplayer2.media.c0
import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.media.l
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.internal.model.f0
import com.google.firebase.crashlytics.internal.model.o
import com.google.firebase.inappmessaging.internal.s0
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.mobile.ads.impl.cn
import com.yandex.mobile.ads.impl.di
import com.yandex.mobile.ads.impl.lx
import com.yandex.mobile.ads.impl.nk
import com.yandex.mobile.ads.impl.pf
import com.yandex.mobile.ads.impl.pv

import java.io.IOException

// kind selects which of the merged callbacks this instance stands for.
class j(@JvmField val kind: Int) : l, Bundleable.Creator<Bundleable>,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2, OnSuccessListener<String?>,
    f, m, nk, lx, pf.a {

    @Throws(IOException::class)
    override fun a(reader: JsonReader): Any {
        val builder = o.a()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "name" -> {
                    // A null name throws NullPointerException at once, so the builder never holds
                    // a null name.
                    val name = reader.nextString() ?: throw NullPointerException("Null name")
                    builder.c = name
                }
                "size" -> builder.b = reader.nextLong()
                "uuid" -> {
                    // The uuid arrives as Base64 text: it is decoded with NO_WRAP, then rebuilt as
                    // a String with charset f0.a_5, and malformed Base64 makes Base64.decode throw
                    // IllegalArgumentException.
                    val bytes = Base64.decode(reader.nextString(), Base64.NO_WRAP)
                    builder.d = String(bytes, f0.a_5)
                }
                "baseAddress" -> builder.a_5 = reader.nextLong()
                else -> reader.skipValue()
            }
        }
        // Consuming the closing brace leaves the reader just past this object, so the caller can
        // go on reading the enclosing stream.
        reader.endObject()
        return builder.a()
    }

    override fun c(value: Any?): Boolean {
        return when (kind) {
            // Long kinds accept zero and up, so 0L passes and -1L fails; a value of another type
            // throws ClassCastException.
            6 -> (value as Long) >= 0L
            8 -> (value as Long) >= 0L
            9 -> (value as Long) >= 0L
            13 -> (value as Long) >= 0L
            // String kinds reject only the empty string, so a single space passes.
            15 -> (value as String).length >= 1
            20 -> (value as Long) >= 0L
            else -> (value as String).length >= 1
        }
    }

    override fun isValid(list: List<*>): Boolean {
        return when (kind) {
            // Each kind demands at least one element, so an empty list is invalid.
            10 -> list.size >= 1
            12 -> list.size >= 1
            17 -> list.size >= 1
            18 -> list.size >= 1
            19 -> list.size >= 1
            21 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun a_6(uri: Uri?, map: Map<*, *>?): Array<h_2> {
        // Hands this instance, with the uri and map, to the static helper.
        return c0.a(this, uri, map)
    }

    override fun accept(value: Any?) {
        (value as com.yandex.mobile.ads.exo.drm.f.a).a()
    }

    override fun apply(value: Any?): Any {
        return cn(value as di)
    }

    override fun createExtractors_2(): Array<h_2> {
        return c.b()
    }

    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return when (kind) {
            // Kind 1 restores an ExoPlaybackException; every other kind reads request metadata.
            1 -> ExoPlaybackException.a(bundle)
            else -> MediaItem.RequestMetadata.a(bundle)
        }
    }

    override fun fromBundle(bundle: Bundle): pf {
        return pv.b(bundle)
    }

    override fun onSuccess(value: String?) {
        // The received string is ignored and only s0.b() runs.
        s0.b()
    }
}
