/*
 * Packs a kind selector and three objects so that one callback can be dispatched later through
 * invoke. Kind 0 casts the objects to an event time, a format and an evaluation, then calls a.F
 * with the dispatchee as a b listener. Any other kind calls cn.V with q8.a, j80 and rb0 values and
 * a q8 dispatchee.
 */
package com.applovin.exoplayer2.a;

import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.j80;
import com.yandex.mobile.ads.impl.q8;
import com.yandex.mobile.ads.impl.rb0;

public final class e0 implements com.applovin.exoplayer2.l.p.a, f80.a {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public e0(int kind, Object first, Object second, Object third) {
        this.c = kind;
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public final void invoke(Object dispatchee) {
        switch (this.c) {
            case 0:
                a.F((b.a) this.d, (com.applovin.exoplayer2.v) this.e, (com.applovin.exoplayer2.c.h) this.f, (b) dispatchee);
                return;
            default:
                cn.V((q8.a) this.d, (j80) this.e, (rb0) this.f, (q8) dispatchee);
                return;
        }
    }
}
