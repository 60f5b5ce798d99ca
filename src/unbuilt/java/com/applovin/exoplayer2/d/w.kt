/*
 * Adapts one stateless object to several callback interfaces. The c and isValid methods choose
 * their check by kind. The listener, event and continuation overrides ignore kind and make one
 * fixed call each.
 */
package com.applovin.exoplayer2.d

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m

// One class serving several callbacks; kind selects which validation rule applies.
class w(@JvmField val kind: Int) : com.applovin.exoplayer2.l.h<g.a>, ListenerSet.Event<Player.Listener>,
    Continuation<Void, Int?>, m<Any>, f<Any> {
    /**
     * Kinds 8, 10, 14 and 16 require a non-negative Long, and kind 19 requires a Double from 0.0
     * to 1.0 inclusive. Kinds 6, 7, 13 and any unlisted kind require a non-empty String. A value
     * of the wrong type throws ClassCastException.
     */
    override fun c(value: Any): Boolean {
        when (this.kind) {
            6 -> {
                return (value as String).length >= 1
            }
            7 -> {
                return (value as String).length >= 1
            }
            8 -> {
                return (value as Long) >= 0L
            }
            10 -> {
                return (value as Long) >= 0L
            }
            13 -> {
                return (value as String).length >= 1
            }
            14 -> {
                return (value as Long) >= 0L
            }
            16 -> {
                return (value as Long) >= 0L
            }
            19 -> {
                val doubleValue = value as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            else -> {
                return (value as String).length >= 1
            }
        }
    }

    /**
     * Every branch returns the same test, so any non-empty list passes whatever the kind.
     */
    override fun isValid(list: List<Any>): Boolean {
        when (this.kind) {
            4 -> {
                return list.size >= 1
            }
            11 -> {
                return list.size >= 1
            }
            12 -> {
                return list.size >= 1
            }
            15 -> {
                return list.size >= 1
            }
            17 -> {
                return list.size >= 1
            }
            else -> {
                return list.size >= 1
            }
        }
    }

    override fun accept(listener: g.a) {
        listener.b()
    }

    /**
     * ListenerSet calls this once for each listener when the event is dispatched.
     */
    override fun invoke(listener: Player.Listener) {
        listener.onSeekProcessed()
    }

    /**
     * The task is never read, so a failed task does not throw here and the result is -1 every
     * time.
     */
    override fun then(task: Task<Void>): Int? {
        return -1
    }
}
