/*
 * Carries an index, a flag, a kind and an event time for later dispatch. Kind 0 calls a.d with the
 * flag before the index on a b listener. Any other kind calls DefaultAnalyticsCollector.c0 with
 * the index before the flag on an AnalyticsListener.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

public final class k0 implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event {
    public final int c;
    public final Object f;
    public final boolean d;
    public final int e;

    /**
     * The constructor's argument order differs from its field order: index goes to e and kind to
     * c, so callers must pass the kind third.
     */
    public k0(int index, boolean flag, int kind, Object eventTime) {
        this.c = kind;
        this.f = eventTime;
        this.d = flag;
        this.e = index;
    }

    @Override
    public final void invoke(Object dispatchee) {
        switch (this.c) {
            case 0:
                a.d((b.a) this.f, this.d, this.e, (b) dispatchee);
                return;
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.f;
                boolean flag = this.d;
                DefaultAnalyticsCollector.c0(eventTime, this.e, flag, (AnalyticsListener) dispatchee);
                return;
            }
        }
    }
}
