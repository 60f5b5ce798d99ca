/*
 * Combines a cursor reader, value and list validators, bundle conversion and a gRPC success hook
 * in one class. Only the value validator reads c.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import android.database.Cursor
import android.os.Bundle

import com.google.android.gms.tasks.OnSuccessListener
import com.yandex.mobile.ads.impl.k61
import com.yandex.mobile.ads.impl.pf

import io.grpc.ClientCall

// Each instance serves a single callback, selected by c.
class u(@JvmField val c: Int) : c0.a<Any?, Any?>,
    OnSuccessListener<Any?>, com.yandex.div.internal.parser.m<Any>,
    com.yandex.div.internal.parser.f<Any>, pf.a<pf> {

    /**
     * Reads the first column of the next row as a Long. An empty cursor yields 0L, so a missing
     * row and a stored 0 look the same.
     */
    override fun apply(value: Any?): Any? {
        val cursor = value as Cursor
        return if (cursor.moveToNext()) cursor.getLong(0) else 0L
    }

    /**
     * Codes 2 and 8 accept a Long of zero or more, and code 6 accepts a Double within 0.0..1.0.
     * Code 16 and unlisted codes need a non-empty String.
     */
    override fun c(value: Any): Boolean {
        when (c) {
            2 ->return (value as Long) >= 0L
            6 ->return value as Double in 0.0..1.0
            8 ->return (value as Long) >= 0L
            16 -> return (value as String).length >= 1
        }
        return (value as String).length >= 1
    }

    override fun isValid(list: List<Any>): Boolean {
        when (c) {
            3 -> return list.size >= 1
            4 ->return list.size >= 1
            7 ->return list.size >= 1
            10 -> return  list.size >= 1
            11 ->return  list.size >= 1
            12 -> return list.size >= 1
            13 -> return list.size >= 1
            14 -> return list.size >= 1
        }
        return list.size >= 1
    }

    override fun fromBundle(bundle: Bundle): pf=k61.b.b(bundle)

    /**
     * Half-closes the call, telling gRPC the client will send no more messages while responses can
     * still arrive.
     */
    override fun onSuccess(value: Any?) {
        (value as ClientCall<*, *>).halfClose()
    }
}
