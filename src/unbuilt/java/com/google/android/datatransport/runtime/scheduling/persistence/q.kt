/*
 * Groups several callback roles into one class keyed by c. Both apply and the value validator
 * switch on c, while list validation, callback closing, bundle conversion and run ignore it. With
 * c equal to 0, apply turns a cursor of blob rows into one contiguous byte array.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import android.database.Cursor
import android.os.Bundle

import com.google.firebase.inappmessaging.internal.s0
import com.smaato.sdk.core.flow.Function1
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.fi.CheckedFunctionUtils
import com.yandex.mobile.ads.impl.pf
import com.yandex.mobile.ads.impl.ul

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable

import java.util.ArrayList

// Each instance serves a single callback, selected by c.
class q(@JvmField val c: Int) : c0.a<Any?, Any?>,
    io.reactivex.functions.a, Function1<Any?, Any?>, CheckedFunction<Any?, Any?>, com.yandex.div.internal.parser.m<Any>,
    com.yandex.div.internal.parser.f<Any>, pf.a<pf>, Executable<Any?> {

    override fun apply(value: Any?): Any? {
        when (c) {
            // Makes two passes. The first collects each row's blob and sums the lengths so the
            // output can be allocated once, and the second copies each blob in at a running
            // offset. For example, blobs of 3 and 5 bytes give an 8-byte array, with the second
            // blob starting at offset 3. An empty cursor yields a zero-length array.
            0 -> {
                // Concatenates the blobs of all rows into one array.
                val byteArrays: MutableList<ByteArray> = ArrayList()
                var totalLength = 0
                val cursor = value as Cursor
                while (cursor.moveToNext()) {
                    val buffer = cursor.getBlob(0)
                    byteArrays.add(buffer)
                    totalLength += buffer.size
                }
                val pduBytes = ByteArray(totalLength)
                var offset = 0
                for (i in byteArrays.indices) {
                    val bytes = byteArrays[i]
                    System.arraycopy(bytes, 0, pduBytes, offset, bytes.size)
                    offset += bytes.size
                }
                return pduBytes
            }
            // The value may be null here, since it is cast to a nullable Throwable before being
            // passed on.
            2 -> return com.smaato.sdk.richmedia.ad.h0.a(value as Throwable?)
        }
        return CheckedFunctionUtils.c(value)
    }

    /**
     * Codes 6, 7, 14, 16, 18 and 19 accept a Long of zero or more, while unlisted codes need it
     * above zero, so 0 fails for them. Code 4 wants a non-empty String, and code 12 wants a Double
     * within 0.0..1.0.
     */
    override fun c(value: Any): Boolean {
        when (c) {
            4 -> return (value as String).length >= 1
            6 -> return (value as Long) >= 0L
            7 -> return (value as Long) >= 0L
            12 -> return value as Double in 0.0..1.0
            14 -> return (value as Long) >= 0L
            16 -> return (value as Long) >= 0L
            18 -> return (value as Long) >= 0L
            19 -> return (value as Long) >= 0L
        }
        return (value as Long) > 0L
    }

    /**
     * All branches return the same test, so an empty list fails for every c.
     */
    override fun isValid(list: List<Any>): Boolean {
        when (c) {
            8 -> return list.size >= 1
            9 -> return list.size >= 1
            10 -> return list.size >= 1
            11 -> return list.size >= 1
            15 -> return list.size >= 1
        }
        return list.size >= 1
    }

    override fun execute(value: Any?) {
        (value as AdProcessCallback).processClosed()
    }

    override fun fromBundle(bundle: Bundle): pf =
        ul.b(
            bundle
        )

    override fun run() {
        s0.a()
    }
}
