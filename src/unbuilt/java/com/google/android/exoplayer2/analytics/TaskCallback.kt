/*
 * Callbacks for reactive, Task and listener-set pipelines, all built around one target. Only
 * accept and invoke(obj) read kind. onSuccess always calls target as a function, run always sets
 * the flag j on target, and then turns a Task's Bundle into a registration token or an
 * IOException.
 */
package com.google.android.exoplayer2.analytics

import android.os.Bundle

import com.applovin.exoplayer2.a.h
import com.applovin.exoplayer2.h0
import com.applovin.exoplayer2.l0
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.internal.f
import com.google.firebase.inappmessaging.internal.p0
import com.google.internal.firebase.inappmessaging.v1.sdkserving.e
import com.smaato.sdk.banner.widget.BannerViewLoader
import com.smaato.sdk.core.ad.AdRequest
import com.smaato.sdk.core.flow.Action1

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.completable.d
import io.reactivex.internal.operators.completable.g

import java.io.IOException

/** Callback shared by several call sites; [kind] selects the behaviour. */
class TaskCallback(@JvmField val target: Any?, @JvmField val kind: Int) :
    ListenerSet.Event<Any?>, Action, Continuation<Any?, Any?>, Action1<Any?>, OnSuccessListener<Any?>,
    Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: Any?) {
        // Kind 0 writes the result through the owner's component source, chains three wrapping
        // steps and then attaches a new observer. Any other kind hands the value to target as a
        // function.
        when (kind) {
            0 -> {
                val owner = target as p0
                val result = obj as e?
                val component: f = owner.c
                val source = component.a
                val write = com.google.firebase.inappmessaging.internal.x0(source, result)
                val completable = d(write)
                val onComplete = h(component, result)
                val emptyConsumer = io.reactivex.internal.functions.a.d_3
                val first = io.reactivex.internal.operators.completable.f(completable, emptyConsumer, onComplete)
                val second = io.reactivex.internal.operators.completable.f(first, emptyConsumer, h0(2))
                val onError = com.applovin.mediation.adapters.e()
                val emptyAction = io.reactivex.internal.functions.a.c
                val third = io.reactivex.internal.operators.completable.f(second, onError, emptyAction)
                g(third, l0(3)).a(io.reactivex.internal.observers.e())
            }
            else -> (target as (Any?) -> Any?).invoke(obj)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(obj: Any?) {
        (target as (Any?) -> Any?).invoke(obj)
    }

    override fun then(task: Task<Any?>): Any? {
        // A failed task rethrows its IOException here, and a null Bundle becomes
        // SERVICE_NOT_AVAILABLE.
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Keys are checked in the order registration_id, then unregistered, then error, and the
        // first non-null string wins. For example, a Bundle with only unregistered set returns
        // that value.
        var token = result.getString("registration_id")
        if (token == null) {
            token = result.getString("unregistered")
            if (token == null) {
                val error = result.getString("error")
                // Error RST maps to INSTANCE_ID_RESET; any other error text becomes the exception
                // message unchanged.
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                result.toString()
                Throwable()
                // A Bundle with none of the three keys ends here.
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            // Kind 0 forwards to the analytics collector; every other kind treats target as a
            // BannerViewLoader and obj as an AdRequest.
            0 -> DefaultAnalyticsCollector.z(target as AnalyticsListener.EventTime?, obj as AnalyticsListener?)
            else -> BannerViewLoader.d(target as BannerViewLoader?, obj as AdRequest?)
        }
    }

    override fun run() {
        (target as com.google.firebase.inappmessaging.internal.u).j = true
    }
}
