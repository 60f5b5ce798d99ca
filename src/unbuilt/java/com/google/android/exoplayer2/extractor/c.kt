/*
 * Follows the same code-switched pattern as class b, with a different mapping from code numbers to
 * checks. apply reads a cursor column or converts a Throwable, and c and isValid validate scalars
 * and lists. execute and getConstructor ignore the code. Because the same number selects different
 * checks in the two classes, a code is only meaningful together with the class it is passed to.
 */
package com.google.android.exoplayer2.extractor

import android.database.Cursor

import com.google.firebase.firestore.local.h1
import com.google.firebase.firestore.util.k
import com.smaato.sdk.core.flow.Function1
import com.smaato.sdk.richmedia.ad.h0
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.div2.f3
import com.yandex.div2.h6
import com.yandex.div2.i2
import com.yandex.div2.k0
import com.yandex.div2.k1
import com.yandex.div2.l2
import com.yandex.div2.m5
import com.yandex.div2.r2
import com.yandex.div2.s5
import com.yandex.div2.v2
import com.yandex.div2.v6
import com.yandex.div2.x0
import com.yandex.div2.x3
import com.yandex.div2.y5
import com.yandex.div2.z4

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable

/**
 * Shared implementation of several single-method callbacks and validators; [c] selects which
 * behaviour the shared methods run.
 */
class c(@JvmField val c: Int): DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    k<Any?, Any?>, Function1<Any?, Any?>, m<Any?>, f<Any?>, Executable<Any?> {
    /**
     * Code 1 returns the first column of the current cursor row as a Long. Other codes cast the
     * input to a nullable Throwable and return the result of h0.f.
     */
    override fun apply(value: Any?): Any? = when (c) {
        1 -> {
            val cursor = value as Cursor
            h1.k
            cursor.getLong(0)
        }
        else -> {
            h0.f(value as Throwable?)
        }
    }

    /**
     * Code 6 accepts longs from 0 to 99 inclusive. Codes 12, 16 and the default require a
     * non-empty string. The other listed codes require a non-negative long, so -1 fails and 0
     * passes. Code 6 in b checks only for a non-negative long, while here it also caps the value
     * below 100.
     */
    override fun c(value: Any?): Boolean = when (c) {
        4 -> {
            val longValue = value as Long
            k0.d
            longValue >= 0L
        }
        5 -> {
            val longValue = value as Long
            x0.e_3
            longValue >= 0L
        }
        6 -> {
            val longValue = value as Long
            k1.i_3
            longValue >= 0L && longValue < 100L
        }
        11 -> {
            val longValue = value as Long
            v2.M
            longValue >= 0L
        }
        12 -> {
            val s = value as String
            f3.e
            s.length >= 1
        }
        15 -> {
            val longValue = value as Long
            m5.f_3
            longValue >= 0L
        }
        16 -> {
            val s = value as String
            s5.E
            s.length >= 1
        }
        19 -> {
            val longValue = value as Long
            h6.m1.p_2
            longValue >= 0L
        }
        else -> {
            val s = value as String
            v6.M
            s.length >= 1
        }
    }

    /**
     * Every branch returns false only for an empty list; one element is enough to pass.
     */
    override fun isValid(list: List<Any?>): Boolean = when (c) {
        8 -> {
            i2.J
            list.size >= 1
        }
        9 -> {
            l2.J
            list.size >= 1
        }
        10 -> {
            r2.S
            list.size >= 1
        }
        13 -> {
            x3.G
            list.size >= 1
        }
        14 -> {
            z4.L
            list.size >= 1
        }
        else -> {
            y5.K
            list.size >= 1
        }
    }

    /**
     * Reports load success on the cast callback whatever the code is; other argument types throw.
     */
    override fun execute(process: Any?) {
        (process as AdProcessCallback).processLoadSuccess()
    }

    /**
     * Returns DefaultExtractorsFactory.a(), whereas class b returns the b() counterpart.
     */
    override fun getConstructor() = DefaultExtractorsFactory.a()
}
