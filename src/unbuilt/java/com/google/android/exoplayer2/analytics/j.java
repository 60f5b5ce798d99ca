/*
 * Holds three objects and forwards them, plus the one argument it is called with, to a static
 * method, acting as either a NonNullConsumer or a ListenerSet.Event. As a consumer it expects the
 * fields to be a com.smaato.sdk.video.ad.t, a SomaApiContext and an AdPresenterBuilder.Listener
 * and receives a VastResult; as an event it expects an EventTime, LoadEventInfo and MediaLoadData
 * and receives the AnalyticsListener. The casts happen at call time, so a mismatch surfaces only
 * then.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.api.SomaApiContext;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.build.VastResult;

public final class j implements ListenerSet.Event, NonNullConsumer {
    public final Object c;
    public final Object d;
    public final Object e;

    public j(Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        // The first field is cast to the same class whose static method is called, so it is passed
        // in as the first argument.
        com.smaato.sdk.video.ad.t.a((com.smaato.sdk.video.ad.t) this.c, (SomaApiContext) this.d, (AdPresenterBuilder.Listener) this.e, (VastResult) obj);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The three stored values go first in declaration order, then the listener supplied by the
        // ListenerSet.
        DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) this.c, (LoadEventInfo) this.d, (MediaLoadData) this.e, (AnalyticsListener) obj);
    }
}
