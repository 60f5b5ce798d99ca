/*
 * Binds a selector and two objects so one ListenerSet event shape can carry either an analytics
 * tracks update or an ad load failure. Selector 0 forwards event time d and Tracks e to
 * DefaultAnalyticsCollector.Z; any other value calls onAdLoadError on listener d with strategy e.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.core.ad.AdLoaderException;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;

public final class p implements ListenerSet.Event, Action1 {
    // Selects which bound call invoke performs.
    public final int c;
    public final Object d;
    public final Object e;

    public p(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.Z((AnalyticsListener.EventTime) this.d, (Tracks) this.e, (AnalyticsListener) obj);
                break;
            // The argument arrives as a Throwable and is downcast to AdLoaderException, so any
            // other throwable type raises ClassCastException here.
            default:
                ((AdRepository.Listener) this.d).onAdLoadError((AdTypeStrategy) this.e, (AdLoaderException) ((Throwable) obj));
                break;
        }
    }
}
