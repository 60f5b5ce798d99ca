/*
 * Pairs two stored objects with one call argument and forwards them to a static method, acting as
 * either a NonNullConsumer or a ListenerSet.Event. The fields are cast at call time, so two Lists
 * suit accept while an EventTime and a CueGroup suit invoke; the other combination fails with
 * ClassCastException.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class g0 implements ListenerSet.Event, NonNullConsumer {
    public final Object c;
    public final Object d;

    public g0(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        // The ParseResult passed in goes last, after the two stored lists.
        ArrayXmlClassParser.a((List) this.c, (List) this.d, (ParseResult) obj);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Used when a CueGroup event is dispatched; the listener comes from the ListenerSet and is
        // passed last.
        DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.c, (CueGroup) this.d, (AnalyticsListener) obj);
    }
}
