/*
 * Gathers several unrelated callback roles into one class. Only the value validator reads c; the
 * list check, cursor step, callback completion and bundle conversion behave the same for every c.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import android.database.Cursor
import android.os.Bundle

import com.yandex.mobile.ads.impl.nb
import com.yandex.mobile.ads.impl.pf

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable

// Each instance serves a single callback, selected by c.
class p(@JvmField val c: Int) : c0.a<Any?, Any?>,
    com.google.firebase.firestore.util.l<com.google.firebase.firestore.auth.f>, com.yandex.div.internal.parser.m<Any>,
    com.yandex.div.internal.parser.f<Any>, pf.a<pf>, Executable<Any?> {

    /**
     * Codes 3, 4 and 12 accept a Long of zero or more, but 18 accepts only a Long above zero, so 0
     * fails there. Codes 5, 11 and 15 want a non-empty String. Code 10 and unlisted codes want a
     * Double within 0.0 to 1.0 inclusive, so 1.0 passes and 1.01 fails.
     */
    override fun c(value: Any): Boolean {
        when (c) {
            3 -> return (value as Long) >= 0L
            4 -> return (value as Long) >= 0L
            5 -> return (value as String).length >= 1
            10 -> return value as Double in 0.0..1.0
            11 -> return (value as String).length >= 1
            12 -> return (value as Long) >= 0L
            15 -> return (value as String).length >= 1
            18 -> return (value as Long) > 0L
        }
        return value as Double in 0.0..1.0
    }

    /**
     * Every branch applies the same test, so any non-empty list passes whatever c is.
     */
    override fun isValid(list: List<Any>): Boolean = when (c) {
        6 -> list.size >= 1
        7 -> list.size >= 1
        8 -> list.size >= 1
        9 -> list.size >= 1
        13 -> list.size >= 1
        16 -> list.size >= 1
        else -> list.size >= 1
    }

    override fun a(token: com.google.firebase.firestore.auth.f?) {
    }

    /**
     * Returns only whether the cursor reached another row, and reads no column.
     */
    override fun apply(value: Any?): Any?=(value as Cursor).moveToNext()

    override fun execute(value: Any?) {
        (value as AdProcessCallback).processFinished()
    }

    override fun fromBundle(bundle: Bundle): pf {
        return nb.b(bundle)
    }
}
