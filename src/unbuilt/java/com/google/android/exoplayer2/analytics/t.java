/*
 * Binds a selector c and two objects d and e behind five callback interfaces. apply builds a new b
 * from the current value plus item e, saves it through the client's store as a completable, and
 * chains a u action that then records the new value on the client. invoke dispatches selector 0 to
 * analytics error reporting, 2 to h0.g for presenter build failures, and 1 or any other value to
 * cn.L. accept always passes d, e and the ParseResult to InLineParser.b.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inappmessaging.internal.c0;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.b;
import com.google.protobuf.x;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.richmedia.ad.h0;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.nq0;
import com.yandex.mobile.ads.impl.q8;

import io.reactivex.functions.c;
import io.reactivex.internal.operators.completable.d;
import io.reactivex.internal.operators.completable.f;

import java.util.List;

public final class t implements ListenerSet.Event, c, Action1, NonNullConsumer, f80.a {
    // Selects which bound call invoke performs.
    public final int c;
    public final Object d;
    public final Object e;

    public t(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        c0 client = (c0) this.d;
        com.google.internal.firebase.inappmessaging.v1.sdkserving.a item = (com.google.internal.firebase.inappmessaging.v1.sdkserving.a) this.e;
        b current = (b) obj;
        b defaultValue = c0.c;
        client.getClass();
        // The current value is copied into a builder, so the incoming b is left untouched;
        // copyOnWrite must run before b.b writes through builder.instance so the write lands on
        // the builder's own copy.
        x.a builder = b.f(current);
        builder.copyOnWrite();
        b.b(item, (b) builder.instance);
        b updated = (b) builder.build();
        com.google.firebase.inappmessaging.internal.y0 store = client.a_5;
        store.getClass();
        d completable = new d(new com.google.firebase.inappmessaging.internal.x0(store, updated));
        // Once stored, the updated value is cached on the client.
        u continuation = new u(1, client, updated);
        io.reactivex.internal.functions.a.e callback = io.reactivex.internal.functions.a.d_3;
        // f joins the store completable with callback and continuation; the continuation is a u
        // with selector 1, whose run() sets client.b_3 to h.d(updated).
        f chained = new f(completable, callback, continuation);
        return chained;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.Q((AnalyticsListener.EventTime) this.d, (Exception) this.e, (AnalyticsListener) obj);
                break;
            // Selector 1 and every unlisted value share this branch; for example c = 5 calls cn.L
            // with d as a q8.a and e as an nq0.
            case 1:
            default:
                cn.L((q8.a) this.d, (nq0) this.e, (q8) obj);
                break;
            case 2:
                h0.g((h0) this.d, (AdPresenterBuilder.Listener) this.e, (Throwable) obj);
                break;
        }
    }

    @Override // com.smaato.sdk.core.flow.Action1
    public final void accept(Object obj) {
        // accept ignores c, so every selector reaches InLineParser.b with d and e cast to lists.
        InLineParser.b((List) this.d, (List) this.e, (ParseResult) obj);
    }
}
