/*
 * Stores a kind and two objects for a parse-result consumer and an event dispatcher. accept hands
 * the wrapper builder, the list and the incoming parse result to WrapperParser.a, whatever the
 * kind. invoke with kind 0 calls a.h0 with an event time and media info on a b listener. Otherwise
 * it calls cn.I with a q8.a and a string on a q8 listener.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.m;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.q8;

import java.util.List;

public final class n0 implements com.applovin.exoplayer2.l.p.a, NonNullConsumer, f80.a {
    public final int c;
    public final Object d;
    public final Object e;

    public n0(int kind, Object first, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void accept(Object result) {
        WrapperParser.a((Wrapper.Builder) this.d, (List) this.e, (ParseResult) result);
    }

    @Override
    public final void invoke(Object dispatchee) {
        switch (this.c) {
            case 0:
                a.h0((b.a) this.d, (m) this.e, (b) dispatchee);
                return;
            default:
                cn.I((q8.a) this.d, (String) this.e, (q8) dispatchee);
                return;
        }
    }
}
