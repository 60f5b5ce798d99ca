/*
 * Implements several unrelated callback interfaces in one class, with the int field c picking the
 * branch in the value validator and the first bundle creator. The other members ignore c and hand
 * off to other helpers, so no state beyond c is kept and calls may come in any order.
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
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.gms.tasks.OnFailureListener
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.mobile.ads.impl.nk
import com.yandex.mobile.ads.impl.pb0
import com.yandex.mobile.ads.impl.pf

// Shared implementation of several callbacks; [c] selects the behaviour of the validators and bundle creators.
class p(@JvmField val c: Int) : l,
    Bundleable.Creator<Bundleable>,
    com.google.firebase.crashlytics.internal.model.serialization.a.a_2,
    m,
    f,
    nk,
    pf.a,
    OnFailureListener {

    override fun createExtractors_2(): Array<h_2> = e.e()

    /**
     * Every branch applies the same test, so for any c this is true only for a list with at least
     * one element.
     */
    override fun isValid(value: List<*>): Boolean {
        return when (c) {
            8 -> { (value.size >= 1) }
            9 -> { (value.size >= 1) }
            10 -> { (value.size >= 1) }
            11 -> { (value.size >= 1) }
            15 -> { (value.size >= 1) }
            17 -> { (value.size >= 1) }
            18 -> { (value.size >= 1) }
            20 -> { (value.size >= 1) }
            else -> { (value.size >= 1) }
        }
    }

    /**
     * Modes 5 and 6 need a non-empty String, every other mode a Long of zero or more. For example,
     * with c = 4, 0L passes and -1L fails. A value of another type, or null, makes the cast throw
     * instead of returning false.
     */
    override fun c(v: Any?): Boolean {
        return when(c) {
            4 -> { (v as Long >= 0L) }
            5 -> { (v as String).length >= 1 }
            6 -> { (v as String).length >= 1 }
            12 -> { (v as Long >= 0L) }
            14 -> { (v as Long >= 0L) }
            else -> { (v as Long >= 0L) }
        }

    }

    override fun a(reader: JsonReader): Any? {
       return com.google.firebase.crashlytics.internal.model.serialization.a.g(reader)
    }

    override fun a_6(uri: Uri?, responseHeaders: Map<String, List<String>>?): Array<h_2> {
        return c0.a(this, uri, responseHeaders)
    }

    /**
     * The item must be of the nested f.a type, or the cast throws.
     */
    override fun accept(item: Any) {
        (item as com.yandex.mobile.ads.exo.drm.f.a).c()
    }

    /**
     * c = 1 restores a MediaItem; every other value, 0 included, restores an AdPlaybackState.
     */
    override fun fromBundle_2(bundle: Bundle): Bundleable {
        return when(c) {
            1 -> { MediaItem.a(bundle) }
            else -> { AdPlaybackState.a(bundle) }
        }

    }

    override fun fromBundle(bundle: Bundle?): pf {
        return pb0.h.b(bundle)
    }

    // Failures are ignored.
    override fun onFailure(task: Exception) {
    }

}
