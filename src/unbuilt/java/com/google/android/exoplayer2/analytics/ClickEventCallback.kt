/*
 * Adapts one owner/payload pair to three callback interfaces. As a listener-set event it passes
 * both values, along with the listener, to DefaultAnalyticsCollector.T. On task success it treats
 * owner as u0 and builds a click-event message from payload and the result string, then sends the
 * message's bytes through owner's transport. Task failures are dropped.
 */
package com.google.android.exoplayer2.analytics

import com.google.android.datatransport.runtime.scheduling.jobscheduling.l
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.inappmessaging.internal.u0

class ClickEventCallback(@JvmField val owner: Any?, @JvmField val payload: Any?) :
    ListenerSet.Event<Any?>, OnFailureListener, OnSuccessListener<Any?> {
    /**
     * Takes payload before owner and swaps them for the primary constructor, so the argument order
     * differs between the two constructors.
     */
    constructor(payload: String?, owner: String?) : this(owner as Any?, payload as Any?)

    override fun invoke(obj: Any?) {
        DefaultAnalyticsCollector.T(
            owner as AnalyticsListener.EventTime?,
            payload as String?,
            obj as AnalyticsListener?
        )
    }

    override fun onFailure(exc: Exception) {
        // Failures are ignored.
    }

    override fun onSuccess(obj: Any?) {
        val callbacks: u0 = owner as u0
        val message = payload as com.google.firebase.inappmessaging.model.i?
        val value: String? = obj as String?
        val transport = callbacks.a_5
        val eventType = com.google.firebase.inappmessaging.i.CLICK_EVENT_TYPE
        val builder = callbacks.a(message, value)
        builder.copyOnWrite()
        com.google.firebase.inappmessaging.a.c(builder.instance as com.google.firebase.inappmessaging.a, eventType)
        val bytes = (builder.build() as com.google.firebase.inappmessaging.a).toByteArray()
        (transport as l).a(bytes)
    }
}
