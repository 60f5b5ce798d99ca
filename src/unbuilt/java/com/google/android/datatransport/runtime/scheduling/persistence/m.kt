package com.google.android.datatransport.runtime.scheduling.persistence

import android.database.Cursor

import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.gms.tasks.OnFailureListener
import com.yandex.div2.a6
import com.yandex.div2.c2
import com.yandex.div2.d5
import com.yandex.div2.h6
import com.yandex.div2.i2
import com.yandex.div2.k1
import com.yandex.div2.l2
import com.yandex.div2.o2
import com.yandex.div2.r5
import com.yandex.div2.v2
import com.yandex.div2.v6
import com.yandex.div2.w0
import com.yandex.div2.x3
import com.yandex.div2.y5
import com.yandex.div2.z4

// Shared implementation of several callbacks; [c] selects which one this instance acts as.
// Each validator branch first reads a static field so that the class holding it gets initialized.
class m(@JvmField val c: Int) : c0.a<Any?, Any?>, ProgressiveMediaExtractor.Factory,
    com.yandex.div.internal.parser.m<Any>, com.yandex.div.internal.parser.f<Any>, OnFailureListener {

    /**
     * Code 2 is the only branch that reads no static field before checking. Codes without a branch
     * are treated as long values and must not be negative.
     */
    override fun c(value: Any): Boolean {
        return when (c) {
            2 -> {
                val text = value as String
                text.length >= 1
            }
            4 -> {
                val longValue = value as Long
                w0.e
                longValue >= 0L
            }
            5 -> {
                val longValue = value as Long
                k1.i_3
                longValue >= 0L
            }
            6 -> {
                val longValue = value as Long
                c2.c_4
                longValue >= 0L
            }
            13 -> {
                val longValue = value as Long
                z4.L
                longValue >= 0L
            }
            14 -> {
                val doubleValue = value as Double
                d5.e_3
                // The range is closed, so 0.0 and 1.0 are both accepted.
                doubleValue >= 0.0 && doubleValue <= 1.0
            }
            16 -> {
                val text = value as String
                y5.K
                text.length >= 1
            }
            17 -> {
                val text = value as String
                a6.l.e
                text.length >= 1
            }
            else -> {
                val longValue = value as Long
                h6.m1.p_2
                longValue >= 0L
            }
        }
    }

    /**
     * Each branch only checks that the list has at least one element. An empty list fails whatever
     * the code.
     */
    override fun isValid(list: List<Any>): Boolean {
        return when (c) {
            7 -> {
                i2.J
                list.size >= 1
            }
            8 -> {
                l2.J
                list.size >= 1
            }
            9 -> {
                o2.h
                list.size >= 1
            }
            10 -> {
                v2.M
                list.size >= 1
            }
            12 -> {
                x3.G
                list.size >= 1
            }
            15 -> {
                r5.E
                list.size >= 1
            }
            else -> {
                v6.M
                list.size >= 1
            }
        }
    }

    override fun apply(value: Any?): Any? {
        // Returns true when the query produced at least one row, and false for an empty cursor.
        return (value as Cursor).count > 0
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        // Each call creates a new adapter bound to the given playerId.
        return MediaParserExtractorAdapter(playerId)
    }

    override fun onFailure(e: Exception) {
        // Failures are ignored.
    }
}
