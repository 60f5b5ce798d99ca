/*
 * Single-purpose adapters plus kind-selected validators. accept signals restored DRM keys on a
 * dispatcher. then maps a successful task to a completed task holding its result's b(), and a
 * failed one to a failed task with the same exception. apply reads column 0 of the current cursor
 * row as a Long, and isValid needs a non-empty list for every kind.
 */
package com.google.android.exoplayer2.drm

import android.database.Cursor

import com.google.android.exoplayer2.util.Consumer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.util.k
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m

class ValueValidator(@JvmField val kind: Int) : Consumer<Any?>, Continuation<Any?, Any?>,
    k<Any?, Any?>, f<Any?>, m<Any?> {

    override fun accept(obj: Any?) {
        (obj as DrmSessionEventListener.EventDispatcher).drmKeysRestored()
    }

    override fun then(task: Task<Any?>): Any? {
        return if (task.isSuccessful) Tasks.forResult((task.result as com.google.firebase.appcheck.a).b()) else Tasks.forException(task.exception!!)
    }

    override fun apply(obj: Any?): Any? {
        return (obj as Cursor).getLong(0)
    }

    override fun isValid(list: List<Any?>): Boolean {
        return when (kind) {
            3 -> list.size >= 1
            4 -> list.size >= 1
            5 -> list.size >= 1
            6 -> list.size >= 1
            9 -> list.size >= 1
            11 -> list.size >= 1
            12 -> list.size >= 1
            15 -> list.size >= 1
            else -> list.size >= 1
        }
    }

    override fun c(obj: Any?): Boolean {
        return when (kind) {
            7 -> (obj as String).length >= 1
            8 -> (obj as Long) >= 0L
            // Strictly positive, so 0.0 is rejected, unlike kind 8's Long check.
            10 -> (obj as Double) > 0.0
            13 -> (obj as String).length >= 1
            14 -> (obj as Long) >= 0L
            17 -> (obj as Long) >= 0L
            // Also strict: 0 fails here but passes for kinds 8, 14 and 17.
            19 -> (obj as Long) > 0L
            else -> if ((obj as String).length >= 1) {
                true
            } else false
        }
    }
}
