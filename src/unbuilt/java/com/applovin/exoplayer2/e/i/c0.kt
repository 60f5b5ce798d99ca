/*
 * Groups many unrelated single-method callbacks into one class, where the constructor integer c_4
 * picks the check that the validation methods apply. Most other overrides just forward to a static
 * factory, parser or helper. The companion's token fetch waits a bounded time for a messaging
 * token and then emits it once to a single-subscriber emitter. Both validators branch on c_4, so
 * each instance has to be built with the variant code its caller expects.
 */
package com.applovin.exoplayer2.e.i

import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.applovin.exoplayer2.media.h_2
import com.applovin.exoplayer2.g_2
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.yandex.div.json.ParsingException
import com.yandex.mobile.ads.impl.ks1
import com.yandex.mobile.ads.impl.lt
import com.yandex.mobile.ads.impl.pt
import com.yandex.mobile.ads.impl.qn

import java.lang.reflect.Constructor
import java.util.concurrent.TimeUnit

class c0(@JvmField val c_4: Int) : com.applovin.exoplayer2.e.l, g_2.a<g_2>,
    ExtractorsFactory, com.google.firebase.firestore.util.k<Cursor, Long>,
    com.yandex.div.internal.parser.b.a, com.yandex.div.internal.parser.m<Any>,
    com.yandex.div.internal.parser.f<Any>, pt,
    qn.a.a_2, OnFailureListener {

    companion object {
        @JvmStatic
        fun b(emitter: io.reactivex.internal.operators.single.a.a_2<String>) {
            // Falls back to an empty token when the request fails or times out.
            var token: String? = ""
            try {
                // Blocks the calling thread for at most 3 seconds. Any exception, including a
                // timeout or an interruption, leaves token as the empty string instead of null.
                token = Tasks.await(FirebaseMessaging.c().d(), 3L, TimeUnit.SECONDS)
            } catch (e: Throwable) {
            }
            // Emits at most once: the emitter's reference is swapped atomically to the disposed
            // marker, and only the caller that got back a non-disposed previous value delivers.
            val disposed = io.reactivex.internal.disposables.b.DISPOSED
            if (emitter.get() !== disposed) {
                val previous = emitter.getAndSet(disposed)
                if (previous !== disposed) {
                    try {
                        // A null result from the await goes to onError, because the downstream
                        // does not allow null values.
                        if (token == null) {
                            emitter.c.onError(NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."))
                        } else {
                            emitter.c.onSuccess(token)
                        }
                    } finally {
                        // Runs even if the downstream callback throws, and releases whatever was
                        // attached before disposal; previous is null when nothing was attached.
                        previous?.dispose()
                    }
                }
            }
        }
    }

    override fun d(variable: ParsingException) {
        // Parsing errors are not logged.
    }


    // Each variant checks a non-negative number, a non-empty string or a ratio in 0..1.
    override fun c(value: Any): Boolean {
        // Unlisted codes fall through to the Long check. A value of the wrong runtime type throws
        // ClassCastException instead of returning false; for example, variant 13 accepts 0.5 but
        // rejects 1.2.
        return when (c_4) {
            5 -> (value as Long) >= 0L
            8 -> (value as Long) >= 0L
            9 -> (value as String).length >= 1
            10 -> (value as Long) >= 0L
            13 -> (value as Double) in 0.0..1.0
            14 -> (value as String).length >= 1
            15 -> (value as Double) >= 0.0
            else -> (value as Long) >= 0L
        }
    }

    // Every variant requires at least one item.
    override fun isValid(list: List<Any>): Boolean {
        // All branches apply the same test, so an empty list fails for any c_4 and a one-item list
        // passes.
        return when (c_4) {
            6 -> list.size >= 1
            7 -> list.size >= 1
            11 -> list.size >= 1
            12 -> list.size >= 1
            16 -> list.size >= 1
            17 -> list.size >= 1
            18 -> list.size >= 1
            19 -> list.size >= 1
            20 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun a_6(uri: Uri, map: Map<String, List<String>>): Array<h_2> {
        return com.applovin.exoplayer2.e.c0.a(this, uri, map)
    }

    override fun fromBundle_3(bundle: Bundle): g_2 {
        return com.applovin.exoplayer2.p.b(bundle)
    }

    override fun a_7(): Constructor<*> {
        return qn.d()
    }

    override fun a(): Array<lt> {
        return com.yandex.mobile.ads.impl.g.b()
    }

    override fun a(uri: Uri, map: Map<String, List<String>>): Array<lt> {
        return ks1.a(this, uri, map)
    }

    /**
     * Reads only column 0 as a long, so the cursor must already be positioned on a row.
     */
    override fun apply(cursor: Cursor): Long {
        return cursor.getLong(0)
    }

    override fun createExtractors_2(): Array<h_2> {
        return c.b()
    }

    override fun createExtractors(): Array<Extractor> {
        return Ac4Extractor.a()
    }

    override fun createExtractors(uri: Uri, map: Map<String, List<String>>): Array<Extractor> {
        return com.google.android.exoplayer2.extractor.d.a(this, uri, map)
    }

    override fun onFailure(exception: Exception) {
        // Failures are ignored.
    }

}
