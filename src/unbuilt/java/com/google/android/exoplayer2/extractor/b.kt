/*
 * Bundles several unrelated single-method callbacks into one class, and the constructor code picks
 * the branch that each shared method takes. The validators c and isValid check a value or a list
 * against simple bounds. apply either reads a cursor column or hands a string to a parser, and
 * onFailure only reads a value for two codes. execute, getConstructor and run delegate without
 * looking at the code. A caller must build it with the code that matches the interface it will
 * use, because any code not listed falls into each method's else branch.
 */
package com.google.android.exoplayer2.extractor

import android.database.Cursor

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.firestore.local.h1
import com.google.firebase.firestore.util.k
import com.google.firebase.inappmessaging.internal.s0
import com.smaato.sdk.video.fi.CheckedFunction
import com.smaato.sdk.video.vast.parser.MediaFileParser
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.div2.a6
import com.yandex.div2.d2
import com.yandex.div2.f3
import com.yandex.div2.g
import com.yandex.div2.h6
import com.yandex.div2.i2
import com.yandex.div2.k1
import com.yandex.div2.l5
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

import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.WelcomeActivityAnim

/**
 * Shared implementation of several single-method callbacks and validators; [c] selects which
 * behaviour the shared methods run.
 */
class b(@JvmField val c: Int): DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    k<Any?, Any?>, io.reactivex.functions.a, CheckedFunction<Any?, Any?>, m<Any?>, f<Any?>,
    Executable<Any?>, OnFailureListener {
    /**
     * Code 1 treats the input as a cursor already positioned on a row and returns its first column
     * as a Long. Any other code casts the value to a nullable String, passes it to
     * MediaFileParser.a and returns that result. An input of the wrong type throws
     * ClassCastException.
     */
    override fun apply(value: Any?): Any? = when (c) {
        1 -> {
            val cursor = value as Cursor
            // The value read here is discarded; the result comes only from the cursor.
            h1.k
            cursor.getLong(0)
        }
        else -> {
            MediaFileParser.a(value as String?)
        }
    }

    /**
     * Each code casts the input to one type and tests a bound. Strings must be non-empty and most
     * longs non-negative. Code 7 also requires the long to be below 100, so 99 passes and 100
     * fails. Code 19 requires it to be strictly positive, so 0 fails. Code 17 requires a double
     * from 0.0 to 1.0 inclusive. Codes not listed fall back to the non-empty string check, so a
     * Long or null input under such a code throws instead of returning false.
     */
    override fun c(value: Any?): Boolean = when (c) {
        4 -> {
            val s = value as String
            g.a_5
            s.length >= 1
        }
        6 -> {
            val longValue = value as Long
            x0.e_3
            longValue >= 0L
        }
        7 -> {
            val longValue = value as Long
            k1.i_3
            longValue >= 0L && longValue < 100L
        }
        8 -> {
            val s = value as String
            d2.b.f
            s.length >= 1
        }
        13 -> {
            val s = value as String
            f3.e
            s.length >= 1
        }
        16 -> {
            val longValue = value as Long
            l5.f
            longValue >= 0L
        }
        17 -> {
            val doubleValue = value as Double
            s5.E
            doubleValue >= 0.0 && doubleValue <= 1.0
        }
        19 -> {
            val longValue = value as Long
            a6.n.o
            longValue > 0L
        }
        20 -> {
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
     * Every branch, including the default, accepts any list with at least one element and rejects
     * only an empty one; the code only changes which value is read first.
     */
    override fun isValid(list: List<Any?>): Boolean = when (c) {
        9 -> {
            i2.J
            list.size >= 1
        }
        11 -> {
            r2.S
            list.size >= 1
        }
        12 -> {
            v2.M
            list.size >= 1
        }
        14 -> {
            x3.G
            list.size >= 1
        }
        15 -> {
            z4.L
            list.size >= 1
        }
        else -> {
            y5.K
            list.size >= 1
        }
    }

    /**
     * Codes 23 and 24 read a value and drop it, and every other code does nothing; the exception
     * is never inspected.
     */
    override fun onFailure(exception: Exception) {
        when (c) {
            23 -> {
                MainActivity.unsetCode
            }
            24 -> {
                WelcomeActivityAnim.INITIAL_PAGE
            }
            else -> {}
        }
    }

    /**
     * Ignores the code and reports the process as expired, so an argument that is not an
     * AdProcessCallback throws.
     */
    override fun execute(process: Any?) {
        (process as AdProcessCallback).processExpired()
    }

    /**
     * Returns DefaultExtractorsFactory.b() for every code.
     */
    override fun getConstructor() = DefaultExtractorsFactory.b()

    /**
     * Calls s0.a() whatever the code is.
     */
    override fun run() {
        s0.a()
    }
}
