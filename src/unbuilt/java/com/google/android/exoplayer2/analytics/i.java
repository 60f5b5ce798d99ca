/*
 * Stores a selector, an object and a long so one instance can act as a ListenerSet.Event or an
 * f80.a callback, forwarding the object, the long and the invoke argument to one of two static
 * methods.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.q8;

public final class i implements ListenerSet.Event, f80.a {
    public final int c;
    public final Object e;
    public final long d;

    /**
     * Argument order is object, long, selector, unlike the field order; a call passing two ints
     * compiles with the first widened to the long, so the selector must come last.
     */
    public i(Object obj, long j, int i) {
        this.c = i;
        this.e = obj;
        this.d = j;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event, com.yandex.mobile.ads.impl.f80.a
    public final void invoke(Object obj) {
        // 0 sends the event-time path to DefaultAnalyticsCollector.U; any other selector sends the
        // q8.a path to cn.Q, with the same long passed in both.
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) this.e, this.d, (AnalyticsListener) obj);
                return;
            default:
                cn.Q((q8.a) this.e, this.d, (q8) obj);
                return;
        }
    }
}
