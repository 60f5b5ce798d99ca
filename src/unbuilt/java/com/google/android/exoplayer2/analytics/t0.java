/*
 * Pairs a bound object e with an Exception d so the same exception can reach either an analytics
 * listener or a q8 callback. Selector 0 calls DefaultAnalyticsCollector.x with e as the event
 * time; any other selector calls cn.y with e as a q8.a, both ending with the callback argument.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.q8;

public final class t0 implements ListenerSet.Event, f80.a {
    // Selects which bound call invoke performs.
    public final int c;
    public final Object e;
    public final Exception d;

    /**
     * Argument order differs from the fields: obj becomes e, the exception becomes d, and the
     * selector comes last.
     */
    public t0(Object obj, Exception exception, int i) {
        this.c = i;
        this.e = obj;
        this.d = exception;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) this.e, this.d, (AnalyticsListener) obj);
                break;
            default:
                cn.y((q8.a) this.e, this.d, (q8) obj);
                break;
        }
    }
}
