/*
 * Adapts one untyped object c to three callback interfaces, and each method casts c to the type it
 * needs. a registers c as a listener, apply encodes a session event to bytes, and test decides
 * whether a cached campaign response is still fresh.
 */
package com.google.firebase.crashlytics.internal

import android.util.Log
import com.google.firebase.sessions.k
import com.google.firebase.sessions.w
import com.google.firebase.sessions.x
import java.io.File
import java.util.concurrent.TimeUnit

class i(@JvmField val c: Any) : com.google.firebase.inject.a.a_2<Any>, io.reactivex.functions.d<Any>,
    com.google.android.datatransport.g<Any, ByteArray> {

    override fun a(provider: com.google.firebase.inject.b<Any>) {
        val listener = c as e
        (provider.get() as com.google.firebase.remoteconfig.interop.a).a(listener)
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    override fun apply(obj: Any): ByteArray {
        val logger = c as k
        val event = obj as w
        // The event is encoded to a string by x.b.a and then turned into bytes with the charset
        // kotlin.text.b.b.
        val encoded = x.b.a(event)
        return encoded.toByteArray(kotlin.text.b.b)
    }

    // Cached campaigns stay valid until their expiration, or for one day after the cache file was written.
    override fun test(obj: Any): Boolean {
        val cacheClient = c as com.google.firebase.inappmessaging.internal.f
        val response = obj as com.google.internal.firebase.inappmessaging.v1.sdkserving.e
        var timestamp = response.d()
        var now = cacheClient.c.a()
        val cacheFile = File(cacheClient.b.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file")
        // A nonzero timestamp takes precedence over the file. With timestamp 0 and a file written
        // at time T, now = T + 23 hours gives true and now = T + 25 hours gives false. Without a
        // file, the response is always kept.
        return if (timestamp != 0L) {
            now < timestamp
        } else if (cacheFile.exists()) {
            timestamp = cacheFile.lastModified()
            val timeInMillis = TimeUnit.DAYS.toMillis(1L)
            now < timestamp + timeInMillis
        } else {
            true
        }
    }
}
