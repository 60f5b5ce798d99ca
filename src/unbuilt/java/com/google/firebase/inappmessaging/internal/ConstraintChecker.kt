/*
 * Validates parsed values and lists according to the kind. c checks that a Long is non-negative,
 * that a Double lies in [0, 1] or that a String is non-empty. isValid requires a list with at
 * least one element, and test is true only for a false Boolean. The kind decides which cast c
 * applies, so a value of another type throws ClassCastException rather than returning false.
 */
package com.google.firebase.inappmessaging.internal

import com.yandex.div2.b5
import com.yandex.div2.c3
import com.yandex.div2.d1
import com.yandex.div2.h2
import com.yandex.div2.h6
import com.yandex.div2.k2
import com.yandex.div2.n2
import com.yandex.div2.o5
import com.yandex.div2.s6
import com.yandex.div2.t
import com.yandex.div2.t0
import com.yandex.div2.u3
import com.yandex.div2.y4
import com.yandex.div2.z1

class ConstraintChecker(val kind: Int) : io.reactivex.functions.d<Any>, com.yandex.div.internal.parser.f<Any>, com.yandex.div.internal.parser.m<Any> {
    /**
     * Kinds 3 and 5 expect a Long, 16 expects a Double, and 4 and every unlisted kind expect a
     * String. For example, kind 16 accepts 0.5 and rejects 1.2, and kind 4 rejects "" but accepts
     * "a".
     */
    override fun c(obj: Any): Boolean {
        return when (kind) {
            3 -> {
                val value = obj as Long
                val constant = d1.D
                value >= 0
            }
            4 -> {
                val str = obj as String
                val expression = z1.e
                str.length >= 1
            }
            5 -> {
                val value = obj as Long
                val constant = h2.J
                value >= 0
            }
            16 -> {
                val num = obj as Double
                val constant = h6.a0_2
                // Both ends are inclusive, so 0.0 and 1.0 pass, while NaN fails both comparisons
                // and is rejected.
                num >= 0.0 && num <= 1.0
            }
            else -> {
                val str = obj as String
                str.length >= 1
            }
        }
    }

    override fun isValid(list: List<Any>): Boolean {
        // Every branch applies the same size check, so each kind rejects only an empty list, and a
        // list of one element passes.
        return when (kind) {
            1 -> {
                val expression = t.h
                list.size >= 1
            }
            2 -> {
                val constant = t0.N
                list.size >= 1
            }
            6 -> {
                val constant = k2.N
                list.size >= 1
            }
            7 -> {
                val constant = n2.S
                list.size >= 1
            }
            9 -> {
                val constant = c3.R
                list.size >= 1
            }
            10 -> {
                val constant = u3.G
                list.size >= 1
            }
            11 -> {
                val constant = y4.L
                list.size >= 1
            }
            12 -> {
                val constant = b5.G
                list.size >= 1
            }
            13 -> {
                val constant = o5.N
                list.size >= 1
            }
            else -> {
                val constant = s6.L
                list.size >= 1
            }
        }
    }

    override fun test(value: Any): Boolean {
        return value as Boolean == false
    }
}
