/*
 * Runs one of five actions with the captured d and e, chosen by c. Case 0 handles a server close
 * of a stream: it logs, requires the stream to have started, and then moves it to the Error state
 * with the status. Cases 1 to 3 pass d and e on to helpers, and any other value refreshes the
 * activity's caster list.
 */
package com.google.firebase.firestore.remote

import androidx.recyclerview.widget.DiffUtil

import com.inmobi.ads.controllers.a
import com.smaato.sdk.core.util.Threads
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.nativead.repository.NativeAdRepository

import io.grpc.Status

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.user.UserDiffCallback

/**
 * Shared runnable; [c] selects which action [run] performs with the captured [d] and [e].
 */
class e(@JvmField val c: Int, @JvmField val d: Any?, @JvmField val e: Any?) : Runnable {

    override fun run() {
        when (c) {
            0 -> {
                val observer = d as c.c_2
                val status = e as Status
                // An OK status logs at level 1 without the status, while any other status logs at
                // level 2 and includes it.
                if (status.isOk) {
                    com.google.firebase.firestore.util.m.b(
                        1, observer.`this$0`.javaClass.simpleName,
                        "(%x) Stream closed.", System.identityHashCode(observer.`this$0`)
                    )
                } else {
                    com.google.firebase.firestore.util.m.b(
                        2, observer.`this$0`.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.", System.identityHashCode(observer.`this$0`), status
                    )
                }
                val stream = observer.`this$0`
                com.google.firebase.firestore.util.a.f(stream.d(), "Can't handle server close on non-started stream!")
                // Even an OK close passes l0.Error, so a normal close and a failure both reach
                // stream.a through the same state.
                stream.a(l0.Error, status)
            }
            1 -> a.k.b(d as a, e as WeakReference<*>)
            2 -> Threads.b(d as Runnable, e as AtomicBoolean)
            3 -> NativeAdRepository.i(d as Consumer<*>, e as Exception)
            else -> {
                val activity = d as MainActivity
                @Suppress("UNCHECKED_CAST")
                val users = e as List<FirestoreUser>
                // The old list is read before casters is replaced, so the diff compares old
                // against new; with move detection on, reordered users are dispatched as moves
                // rather than as removals and insertions.
                val previousCasterList = activity.casterAdapter.casters
                val result = DiffUtil.calculateDiff(UserDiffCallback(previousCasterList, users), true)
                val casterAdapter = activity.casterAdapter
                casterAdapter.casters = users
                result.dispatchUpdatesTo(activity.casterAdapter)
            }
        }
    }
}
