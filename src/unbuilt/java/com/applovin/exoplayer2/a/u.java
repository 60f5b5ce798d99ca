/*
 * Captures two values and forwards them, with a callback argument, to fixed handlers for a player
 * analytics event, the end of a listener-set iteration, a video ad presenter build, or a
 * rate-limit counter update. apply is the only method with logic of its own: it produces a new
 * limits message in which the counter for one rate-limit key is incremented. There is no mode
 * field, so the caller chooses the behaviour by which interface method it calls.
 */
package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.firebase.inappmessaging.internal.e1;
import com.google.firebase.inappmessaging.internal.k1;
import com.google.protobuf.x;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.ad.t;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.VastScenario;

public final class u implements com.applovin.exoplayer2.l.p.a, ListenerSet.IterationFinishedEvent, io.reactivex.functions.c, NonNullConsumer {

    public final Object c;

    public final Object d;

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.E((b.a) this.c, (String) this.d, (b) obj);
    }

    @Override // io.reactivex.functions.c
    public final Object apply(Object obj) {
        e1 limits = (e1) this.c;
        com.google.firebase.inappmessaging.model.n rateLimit = (com.google.firebase.inappmessaging.model.n) this.d;
        com.google.firebase.inappmessaging.internal.d1 counter = (com.google.firebase.inappmessaging.internal.d1) obj;
        e1 defaultLimits = k1.d_3;
        // Works on builder copies, so neither the counter passed in nor the limits message in c is
        // modified; apply returns a newly built e1.
        x.a counterBuilder = com.google.firebase.inappmessaging.internal.d1.i(counter);
        // copyOnWrite must come before each setter so that the builder's instance is a private
        // copy before it is changed.
        counterBuilder.copyOnWrite();
        com.google.firebase.inappmessaging.internal.d1.c((com.google.firebase.inappmessaging.internal.d1) counterBuilder.instance);
        // For example, a counter whose g() is 4 is stored back as 5.
        long count = counter.g() + 1;
        counterBuilder.copyOnWrite();
        com.google.firebase.inappmessaging.internal.d1.b((com.google.firebase.inappmessaging.internal.d1) counterBuilder.instance, count);
        com.google.firebase.inappmessaging.internal.d1 updatedCounter = (com.google.firebase.inappmessaging.internal.d1) counterBuilder.build();
        x.a limitsBuilder = e1.e(limits);
        // The key comes from the rate limit in d, so each rate limit keeps its own entry, and the
        // put replaces any earlier counter under that key.
        String key = rateLimit.b();
        // Each getClass call throws NullPointerException if the builder, key or counter is null,
        // before the map is touched.
        limitsBuilder.getClass();
        key.getClass();
        updatedCounter.getClass();
        limitsBuilder.copyOnWrite();
        e1.b((e1) limitsBuilder.instance).put(key, updatedCounter);
        return (e1) limitsBuilder.build();
    }

    public u(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        // buildAdPresenter runs on the callback's outer object, passing the parse outcome, the
        // callback's own a and c, and the scenario held in d.
        t.b callback = (t.b) this.c;
        callback.this$0.buildAdPresenter((Either) obj, callback.a, (VastScenario) this.d, callback.c);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.h0((DefaultAnalyticsCollector) this.c, (Player) this.d, (AnalyticsListener) obj, flagSet);
    }
}
