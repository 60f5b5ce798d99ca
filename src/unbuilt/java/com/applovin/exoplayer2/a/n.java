/*
 * Holds a kind and two objects shared by a supplier and a listener event. invoke with kind 0 sends
 * an event time and an ak error to a.g0. Any other kind sends an event time and DeviceInfo to
 * DefaultAnalyticsCollector.m. get ignores the kind entirely.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.NullableSupplier;
import com.smaato.sdk.interstitial.i;

import java.util.UUID;

public final class n implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event, NullableSupplier {
    public final int c;
    public final Object d;
    public final Object e;

    public n(int kind, Object first, Object second) {
        this.c = kind;
        this.d = first;
        this.e = second;
    }

    @Override
    public final Object get() {
        i presenters = (i) this.d;
        UUID key = (UUID) this.e;
        // Removes the presenter stored under the UUID rather than reading it, so a later get with
        // the same key no longer finds it in that collection.
        return (InterstitialAdPresenter) presenters.a.remove(key);
    }

    @Override
    public final void invoke(Object dispatchee) {
        switch (this.c) {
            case 0:
                a.g0((b.a) this.d, (ak) this.e, (b) dispatchee);
                return;
            default:
                DefaultAnalyticsCollector.m((AnalyticsListener.EventTime) this.d, (DeviceInfo) this.e, (AnalyticsListener) dispatchee);
                return;
        }
    }
}
