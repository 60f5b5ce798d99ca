/*
 * Stores a kind, an event time and a flag. Kind 0 passes the event time and flag to a.O for a b
 * listener. Any other kind passes them to DefaultAnalyticsCollector.q for an AnalyticsListener.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class p implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event {
    public final int c;
    public final Object e;
    public final boolean d;

    public p(int kind, Object eventTime, boolean flag) {
        this.c = kind;
        this.e = eventTime;
        this.d = flag;
    }

    @Override
    public final void invoke(Object dispatchee) {
        switch (this.c) {
            case 0:
                a.O((b.a) this.e, this.d, (b) dispatchee);
                return;
            default:
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime) this.e, this.d, (AnalyticsListener) dispatchee);
                return;
        }
    }
}
