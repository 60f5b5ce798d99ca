/*
 * Bundles a mode and two captured values and hands them, with the callback argument, to one of
 * several fixed handlers. These are two analytics event routes, a combination of two checked
 * functions, and an inline parser step over two lists. Only invoke reads the mode; apply and
 * accept always use d and e, whatever the mode.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;

import java.util.List;

public final class v implements com.applovin.exoplayer2.l.p.a, ListenerSet.Event, CheckedFunction, NonNullConsumer {

    /**
     * 0 sends invoke to a.k with an am value; any other number sends it to
     * DefaultAnalyticsCollector.m0 with a string.
     */
    public final int c;

    public final Object d;

    public final Object e;

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a.k((b.a) this.d, (am) this.e, (b) obj);
                break;
            default:
                DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) this.d, (String) this.e, (AnalyticsListener) obj);
                break;
        }
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public final Object apply(Object obj) {
        // Both functions and the input go to CheckedFunctionUtils.a, which decides how the
        // functions are combined; neither is called directly here.
        return CheckedFunctionUtils.a((CheckedFunction) this.d, (CheckedFunction) this.e, obj);
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        // d and e must hold lists and the argument must be a ParseResult, or these casts throw
        // ClassCastException.
        InLineParser.h((List) this.d, (List) this.e, (ParseResult) obj);
    }

    public v(int mode, Object first, Object second) {
        this.c = mode;
        this.d = first;
        this.e = second;
    }
}
