/*
 * Combines value and list validators, a tab layout factory and a failure mapper in one class. Only
 * the value validator reads c. The method a returns a new j built from its three arguments, and
 * apply always throws.
 */
package com.google.android.datatransport.runtime.scheduling.persistence

import android.view.ViewGroup

import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout

// Each instance serves a single callback, selected by c.
class t(@JvmField val c: Int) : c0.a<Any?, Any?>,
    com.yandex.div.internal.widget.tabs.i, com.yandex.div.internal.parser.m<Any>,
    com.yandex.div.internal.parser.f<Any> {

    /**
     * Only code 2 checks a Long, accepting zero or more. Codes 5, 10 and every unlisted code need
     * a String of at least one character, so an empty String fails.
     */
    override fun c(value: Any): Boolean {
        when (c) {
            2 -> return (value as Long) >= 0L
            5 ->return (value as String).length >= 1
            10 ->return (value as String).length >= 1
        }
        return (value as String).length >= 1
    }

    /**
     * Each branch and the fallback give the same result, so only emptiness decides.
     */
    override fun isValid(list: List<Any>): Boolean {
        when (c) {
            3 -> return list.size >= 1
            4 ->return list.size >= 1
            7 -> return list.size >= 1
            9 -> return list.size >= 1
            11 ->  return list.size >= 1
            12 -> return list.size >= 1
            13 -> return list.size >= 1
            14 -> return list.size >= 1
            15 -> return list.size >= 1
            17 -> return list.size >= 1
        }
        return list.size >= 1
    }

    override fun a(
        group: ViewGroup,
        state: androidx.constraintlayout.core.state.a,
        adapter: com.google.android.exoplayer2.trackselection.m
    ): ViewPagerFixedSizeLayout.a =
        com.yandex.div.internal.widget.tabs.j(
            group,
            state,
            adapter
        )

    /**
     * Never returns normally. The cause passed in, which may be null, is wrapped in a
     * SynchronizationException, so callers see it as a timeout opening the db.
     */
    override fun apply(value: Any?): Any?=throw SynchronizationException(
        "Timed out while trying to open db.", value as Throwable?
    )
}
