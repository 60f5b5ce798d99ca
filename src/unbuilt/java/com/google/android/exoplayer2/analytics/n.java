/*
 * Holds one bound object d and an int selector c, shared by a ListenerSet event, a Predicate and
 * an Action1. invoke dispatches on c: 0 forwards d as the event time to
 * DefaultAnalyticsCollector.r, and any other value treats d as a repository and logs the received
 * Throwable's message under LogDomain.CORE. test ignores c and delegates to AppConfigChecker.b.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.core.configcheck.AppConfigChecker;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.repository.e;
import com.smaato.sdk.core.util.fi.Predicate;

public final class n implements ListenerSet.Event, Predicate, Action1 {
    // Selects which bound call invoke performs.
    public final int c;
    public final Object d;

    public n(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.d, (AnalyticsListener) obj);
                break;
            default:
                // Every selector other than 0 lands here, so d must be an e and the argument a
                // Throwable; its message goes to the logger as returned, even if null.
                e repository = (e) this.d;
                Throwable error = (Throwable) obj;
                repository.a.error(LogDomain.CORE, error.getMessage());
                break;
        }
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public final boolean test(Object obj) {
        // c is not read here; d must hold an AppConfigChecker whenever test is called.
        return AppConfigChecker.b((AppConfigChecker) this.d, (String) obj);
    }
}
