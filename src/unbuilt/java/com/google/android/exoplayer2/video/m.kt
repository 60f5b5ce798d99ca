/*
 * Chooses a validation rule by the int c, in the same way as the sibling class a. It also acts as
 * a Bundleable creator for VideoSize and as an identity function.
 */
package com.google.android.exoplayer2.video

import android.os.Bundle
import com.google.android.exoplayer2.Bundleable
import com.smaato.sdk.core.flow.Function1

class m(@JvmField val c: Int) : Bundleable.Creator<Bundleable>, Function1<Any, Any>,
    com.yandex.div.internal.parser.m<Any>, com.yandex.div.internal.parser.f<Any> {

    /**
     * Case 2 needs a non-empty string, and case 10 needs a Double from 0.0 to 1.0 inclusive, so
     * 0.5 passes and 1.5 fails. Every other c needs a Long of at least 0, and a value of another
     * type throws ClassCastException.
     */
    override fun c(o: Any): Boolean {
        return when (c) {
            2 -> {
                val s = o as String
                s.length >= 1
            }
            5 -> {
                val longValue = o as Long
                longValue >= 0
            }
            7 -> {
                val longValue = o as Long
                longValue >= 0
            }
            10 -> {
                val doubleValue = o as Double
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            13 -> {
                val longValue = o as Long
                longValue >= 0
            }
            else -> {
                val longValue = o as Long
                longValue >= 0
            }
        }
    }

    /**
     * All branches need a non-empty list, whatever c is.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (c) {
            3 -> {
                list.size >= 1
            }
            4 -> {
                list.size >= 1
            }
            8 -> {
                list.size >= 1
            }
            14 -> {
                list.size >= 1
            }
            15 -> {
                list.size >= 1
            }
            17 -> {
                list.size >= 1
            }
            else -> {
                list.size >= 1
            }
        }
    }

    /**
     * Returns its input unchanged for any c.
     */
    override fun apply(obj: Any): Any {
        return obj
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        return VideoSize.a(bundle)
    }
}
