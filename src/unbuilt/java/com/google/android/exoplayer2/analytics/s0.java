/*
 * Captures an event time, an int d and two Player.PositionInfo values, and replays them to each
 * AnalyticsListener through DefaultAnalyticsCollector.K.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

public final class s0 implements ListenerSet.Event {
    public final int d;
    public final AnalyticsListener.EventTime c;
    public final Player.PositionInfo f;
    public final Player.PositionInfo e;

    /**
     * The constructor takes the int last, but K receives it second, right after the event time; e
     * is the first PositionInfo passed and f the second.
     */
    public s0(AnalyticsListener.EventTime eventTime, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int i) {
        this.d = i;
        this.c = eventTime;
        this.e = positionInfo;
        this.f = positionInfo2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        DefaultAnalyticsCollector.K(this.c, this.d, this.e, this.f, (AnalyticsListener) obj);
    }
}
