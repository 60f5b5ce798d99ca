/*
 * Binds two objects for either an analytics decoder-counters event or an RxJava action. invoke
 * forwards event time c and DecoderCounters d to DefaultAnalyticsCollector.l; run sets client c's
 * b_3 to h.d of value d, the same step u.run performs without a selector.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inappmessaging.internal.c0;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.b;

import io.reactivex.h;

public final class z implements ListenerSet.Event, io.reactivex.functions.a {
    public final Object c;
    public final Object d;

    public z(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.l((AnalyticsListener.EventTime) this.c, (DecoderCounters) this.d, (AnalyticsListener) obj);
    }

    @Override // io.reactivex.functions.a
    public final void run() {
        c0 client = (c0) this.c;
        b value = (b) this.d;
        b defaultValue = c0.c;
        client.getClass();
        // Each run replaces b_3, so the value from the most recent run is the one kept.
        client.b_3 = h.d(value);
    }
}
