/*
 * Combines value and list checks, a Task continuation, an ad callback action, a bundle factory and
 * a release hook on one object that stores only kind. Only c and isValid read kind. The
 * continuation reads the completed task's document and then keeps it, replaces it with null, or
 * fails with an UNAVAILABLE Firestore exception. The other overrides forward to a single call
 * each.
 */
package com.applovin.exoplayer2.d

import android.os.Bundle

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.yandex.div.internal.parser.f
import com.yandex.div.internal.parser.m
import com.yandex.mobile.ads.impl.pf
import com.yandex.mobile.ads.impl.uo

import io.bidmachine.AdProcessCallback
import io.bidmachine.Executable

// One class serving several callbacks; kind selects which validation rule applies.
class j0(@JvmField val kind: Int) : h.a,
    Continuation<com.google.firebase.firestore.model.g, com.google.firebase.firestore.model.g?>, m<Any>, f<Any>,
    pf.a<pf>, Executable<AdProcessCallback> {
    /**
     * Kinds 2 and 11 require a String of at least one character. Every other kind, listed or not,
     * requires a Long of 0 or more. A value of the wrong type throws ClassCastException.
     */
    override fun c(value: Any): Boolean {
        when (this.kind) {
            2 -> {
                return (value as String).length >= 1
            }
            3 -> {
                return (value as Long) >= 0L
            }
            4 -> {
                return (value as Long) >= 0L
            }
            5 -> {
                return (value as Long) >= 0L
            }
            11 -> {
                return (value as String).length >= 1
            }
            12 -> {
                return (value as Long) >= 0L
            }
            16 -> {
                return (value as Long) >= 0L
            }
            else -> {
                return (value as Long) >= 0L
            }
        }
    }

    /**
     * Each branch is identical, so the result depends only on whether the list holds at least one
     * item.
     */
    override fun isValid(list: List<Any>): Boolean {
        when (this.kind) {
            7 -> {
                return list.size >= 1
            }
            8 -> {
                return list.size >= 1
            }
            9 -> {
                return list.size >= 1
            }
            10 -> {
                return list.size >= 1
            }
            13 -> {
                return list.size >= 1
            }
            15 -> {
                return list.size >= 1
            }
            else -> {
                return list.size >= 1
            }
        }
    }

    /**
     * Reading task.result throws if the task failed, and a null result makes the non-null cast
     * fail before either check runs.
     */
    @Throws(FirebaseFirestoreException::class)
    override fun then(task: Task<com.google.firebase.firestore.model.g>): com.google.firebase.firestore.model.g? {
        var doc: com.google.firebase.firestore.model.g? = task.result as com.google.firebase.firestore.model.g
        // If d() is true the document is returned unchanged. Otherwise c() decides whether the
        // result becomes null or the exception is thrown.
        if (!doc.d()) {
            if (!doc.c()) {
                throw FirebaseFirestoreException(
                    "Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)",
                    FirebaseFirestoreException.Code.UNAVAILABLE
                )
            }
            // The variable is declared nullable only so that this branch can return null.
            doc = null
        }
        return doc
    }

    /**
     * Its only effect is to invoke processDestroy on the given callback.
     */
    override fun execute(callback: AdProcessCallback) {
        callback.processDestroy()
    }

    override fun fromBundle(bundle: Bundle): pf {
        return uo.b(bundle)
    }

    /**
     * Holds no state of its own and delegates entirely to k0.a().
     */
    override fun release() {
        k0.a()
    }
}
