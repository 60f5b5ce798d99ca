/*
 * Pairs two stored objects with one call argument and forwards all three to a static method,
 * serving as either a ListenerSet.Event or a NonNullConsumer. The fields are typed Object and cast
 * on use, so the creator must store the pair matching the interface through which the instance
 * will be called; otherwise a ClassCastException follows at that call.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class b0 implements ListenerSet.Event, NonNullConsumer {
    public final Object c;
    public final Object d;

    public b0(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        // In the consumer role both fields must be Lists, and the ParseResult given to accept is
        // passed last.
        InLineParser.g((List) this.c, (List) this.d, (ParseResult) obj);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // In the event role the fields hold the event time and decoder counters, and the listener
        // that ListenerSet supplies is passed last.
        DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.c, (DecoderCounters) this.d, (AnalyticsListener) obj);
    }
}
