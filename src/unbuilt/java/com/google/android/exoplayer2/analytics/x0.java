/*
 * Holds two bound objects used by either a ListenerSet event or a task success callback. invoke
 * reports PlaybackException d with event time c to each AnalyticsListener through
 * DefaultAnalyticsCollector.r0. onSuccess takes the token string the task produced, builds an
 * impression event for message d through logger c, serializes it to bytes and hands them to the
 * logger's callback.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.l;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.inappmessaging.internal.u0;
import com.google.protobuf.x;

public final class x0 implements ListenerSet.Event, OnSuccessListener {
    public final Object c;
    public final Object d;

    public x0(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.r0((AnalyticsListener.EventTime) this.c, (PlaybackException) this.d, (AnalyticsListener) obj);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        u0 logger = (u0) this.c;
        com.google.firebase.inappmessaging.model.i message = (com.google.firebase.inappmessaging.model.i) this.d;
        String token = (String) obj;
        u0.b callback = logger.a_5;
        com.google.firebase.inappmessaging.i eventType = com.google.firebase.inappmessaging.i.IMPRESSION_EVENT_TYPE;
        // The builder returned by logger.a is built from the message and token; copyOnWrite must
        // precede the direct write to builder.instance so the event type lands on the builder's
        // own copy.
        x.a builder = logger.a(message, token);
        builder.copyOnWrite();
        com.google.firebase.inappmessaging.a.c((com.google.firebase.inappmessaging.a) builder.instance, eventType);
        // toByteArray gives the serialized protobuf form; the callback is then cast to l, so
        // logger.a_5 must hold that type.
        byte[] bytes = ((com.google.firebase.inappmessaging.a) builder.build()).toByteArray();
        ((l) callback).a(bytes);
    }
}
