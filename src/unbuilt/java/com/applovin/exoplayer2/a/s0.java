/*
 * Holds a mode number and two captured values and forwards them, together with the callback
 * argument, to one fixed static handler. The same object serves as an event callback for two
 * listener types and as an RxJava function over in-app messaging fetch responses. Only invoke
 * reads the mode. apply ignores the mode and reads d and e as a manager and a trigger name. The
 * fields are final and set once in the constructor, so one instance can be dispatched to every
 * listener in a set.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inappmessaging.internal.e1;
import com.google.firebase.inappmessaging.internal.i1;
import com.google.firebase.inappmessaging.internal.k1;
import com.google.firebase.inappmessaging.internal.n0;
import com.google.firebase.inappmessaging.internal.o0;
import com.google.firebase.inappmessaging.internal.q;

import io.reactivex.internal.operators.maybe.e;
import io.reactivex.internal.operators.maybe.f;
import io.reactivex.internal.operators.maybe.l;

public final class s0 implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event, io.reactivex.functions.c {
    /**
     * Picks the handler in invoke: 0 selects the a.s route, and any other value selects
     * DefaultAnalyticsCollector.w.
     */
    public final int c;

    public final Object d;

    public final Object e;

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0: {
                a.s((b.a) this.d, (com.applovin.exoplayer2.c.e) this.e, (b) obj);
                return;
            }
            default: {
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.d, (MediaMetadata) this.e, (AnalyticsListener) obj);
                return;
            }
        }
    }

    @Override // io.reactivex.functions.c
    public final Object apply(Object obj) {
        com.google.firebase.inappmessaging.internal.p0 manager = (com.google.firebase.inappmessaging.internal.p0) this.d;
        String trigger = (String) this.e;
        com.google.internal.firebase.inappmessaging.v1.b response = (com.google.internal.firebase.inappmessaging.v1.b) obj;
        manager.getClass();
        io.reactivex.h result;
        // The chain is built only for a response whose e() is false on the trigger
        // "ON_FOREGROUND". For example, any other trigger, or a response with e() true, passes
        // through unchanged as a one-item Maybe.
        if (!response.e() && trigger.equals("ON_FOREGROUND")) {
            k1 client = manager.h;
            com.google.firebase.inappmessaging.model.n rateLimit = manager.i;
            Boolean fallback = Boolean.FALSE;
            if (fallback == null) {
                throw new NullPointerException("item is null");
            }
            // Reads the stored limits from client.a(), falling back to e1.c() when that source is
            // empty, then applies q and i1 with the rate limit. Boolean.FALSE is supplied as the
            // fallback single value, and the chain ends with o0 over the original response.
            result = new io.reactivex.internal.operators.maybe.n(new f(new io.reactivex.internal.operators.single.e(new io.reactivex.internal.operators.single.c(new l(new e(new io.reactivex.internal.operators.maybe.n(new io.reactivex.internal.operators.maybe.s(client.a(), io.reactivex.h.d(e1.c())), new q(client, rateLimit)), new i1(client, rateLimit))), new n0()), new io.reactivex.internal.functions.a.i(new io.reactivex.internal.operators.single.d(fallback))), new androidx.compose.ui.text.input.b(4)), new o0(response, 0));
        } else {
            result = io.reactivex.h.d(response);
        }
        return result;
    }

    public s0(int mode, Object first, Object second) {
        this.c = mode;
        this.d = first;
        this.e = second;
    }
}
