/*
 * Validators selected by kind. c accepts a non-empty String for kinds 1, 10, 15 and any unlisted
 * kind, a non-negative Long for kinds 2–5, 12, 13 and 17, and a Double from 0 to 1 for kind 8.
 * isValid needs at least one element for every kind, and a value of the wrong type throws
 * ClassCastException.
 */
package com.google.android.exoplayer2.drm

import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m

class ConfigValidator(@JvmField val kind: Int) : m<Any?>,
    DrmSessionManager.DrmSessionReference, f<Any?> {
    override fun release() {
        p.a()
    }

    override fun c(obj: Any?): Boolean {
        return when (kind) {
            1 -> (obj as String).length >= 1
            2 -> (obj as Long) >= 0L
            3 -> (obj as Long) >= 0L
            4 -> (obj as Long) >= 0L
            5 -> (obj as Long) >= 0L
            // Both bounds are inclusive: 0.0 and 1.0 pass, while 1.01 fails.
            8 -> if ((obj as Double) >= 0.0 && obj <= 1.0) true else false
            10 -> (obj as String).length >= 1
            12 -> (obj as Long) >= 0L
            13 -> (obj as Long) >= 0L
            15 -> (obj as String).length >= 1
            17 -> (obj as Long) >= 0L
            else -> if ((obj as String).length >= 1) {
                true
            } else false
        }
    }

    override fun isValid(list: List<Any?>): Boolean {
        return when (kind) {
            6 -> list.size >= 1
            9 -> list.size >= 1
            11 -> list.size >= 1
            else -> list.size >= 1
        }
    }
}
