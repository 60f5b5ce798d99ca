/*
 * Chooses a validation rule by the int c, and also serves as a Bundleable creator for ColorInfo
 * and as a failure listener that does nothing. The single-value check c and the list check isValid
 * switch on the same c.
 */
package com.google.android.exoplayer2.video

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.google.android.gms.tasks.OnFailureListener

class a(@JvmField val c: Int) : Bundleable.Creator<Bundleable>, com.yandex.div.internal.parser.m<Any>,
    com.yandex.div.internal.parser.f<Any>, OnFailureListener {

    /**
     * String cases 1, 5, 10 and 11 need a non-empty string, and Long cases 13, 15 and 16 need a
     * value of at least 0. Any other c needs a value from 1 to 100, so with c = 4 the value 100
     * passes while 0 and 101 fail. A value of the wrong type throws ClassCastException.
     */
    override fun c(o: Any): Boolean {
        return when (c) {
            1 -> {
                val s = o as String
                s.length >= 1
            }
            5 -> {
                val s = o as String
                s.length >= 1
            }
            10 -> {
                val s = o as String
                s.length >= 1
            }
            11 -> {
                val s = o as String
                s.length >= 1
            }
            13 -> {
                val longValue = o as Long
                longValue >= 0
            }
            15 -> {
                val longValue = o as Long
                longValue >= 0
            }
            16 -> {
                val longValue = o as Long
                longValue >= 0
            }
            else -> {
                val longValue = o as Long
                longValue > 0 && longValue <= 100
            }
        }
    }

    /**
     * Every branch needs at least one element, so the result does not depend on c.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (c) {
            2 -> {
                list.size >= 1
            }
            3 -> {
                list.size >= 1
            }
            6 -> {
                list.size >= 1
            }
            7 -> {
                list.size >= 1
            }
            8 -> {
                list.size >= 1
            }
            else -> {
                list.size >= 1
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return ColorInfo.a(bundle)
    }

    override fun onFailure(e: Exception) {
        // Failures are ignored.
    }
}
