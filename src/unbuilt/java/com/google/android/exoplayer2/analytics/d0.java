/*
 * Captures a selector and two objects so one instance can act as a ListenerSet.Event, a
 * NonNullConsumer or an f80.a callback. accept always forwards to CreativeParser.e and ignores the
 * selector, while invoke uses the selector to choose between two static targets. The objects are
 * cast on each call, so the stored types must match the path the instance will take.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.q8;
import com.yandex.mobile.ads.impl.qm;

import java.util.List;

public final class d0 implements ListenerSet.Event, NonNullConsumer, f80.a {
    /**
     * Selector read only by invoke: 0 routes to DefaultAnalyticsCollector.S, every other value to
     * cn.A.
     */
    public final int c;
    public final Object d;
    public final Object e;

    public d0(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        // Here the fields must be a Creative.Builder and a List whatever the selector holds.
        CreativeParser.e((Creative.Builder) this.d, (List) this.e, (ParseResult) obj);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event, com.yandex.mobile.ads.impl.f80.a
    public final void invoke(Object obj) {
        // For example, an instance built with 0, an EventTime and Player.Commands calls S with
        // them; one built with 1, a q8.a and a qm calls cn.A, and the invoked argument must then
        // be a q8 rather than an AnalyticsListener.
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.S((AnalyticsListener.EventTime) this.d, (Player.Commands) this.e, (AnalyticsListener) obj);
                return;
            default:
                cn.A((q8.a) this.d, (qm) this.e, (q8) obj);
                return;
        }
    }
}
