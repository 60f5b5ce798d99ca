/*
 * Dispatches a captured pair and the callback argument to one of three fixed handlers chosen by
 * mode. The types of the pair depend on the mode the instance was built with.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.q8;

public final class z0 implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event, f80.a {

    /**
     * 0 sends an exception to a.o, 1 sends metadata to DefaultAnalyticsCollector.O, and any other
     * value sends an exception to cn.a0. If the mode does not match the captured types, invoke
     * fails with ClassCastException.
     */
    public final int c;

    public final Object d;

    public final Object e;

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a.o((b.a) this.d, (Exception) this.e, (b) obj);
                break;
            case 1:
                DefaultAnalyticsCollector.O((AnalyticsListener.EventTime) this.d, (MediaMetadata) this.e, (AnalyticsListener) obj);
                break;
            default:
                cn.a0((q8.a) this.d, (Exception) this.e, (q8) obj);
                break;
        }
    }

    public z0(int mode, Object first, Object second) {
        this.c = mode;
        this.d = first;
        this.e = second;
    }
}
