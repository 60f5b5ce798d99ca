/*
 * Carries a selector c and two bound objects d and e, reused across four callback interfaces. a()
 * ignores the selector and calls f4.a with d and the VideoAd in e. invoke sends selector 0 to the
 * analytics audio-attributes handler and everything else to h0.j with a presenter listener. accept
 * sends selector 2 to InLineParser.i and every other value to WrapperParser.i, each receiving a
 * builder, list e and the ParseResult.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdPresenterBuilder;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.richmedia.ad.h0;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;
import com.yandex.mobile.ads.impl.d4;
import com.yandex.mobile.ads.impl.f4;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.List;

public final class s implements ListenerSet.Event, Action1, NonNullConsumer, d4.a {
    // Selects which bound call invoke or accept performs.
    public final int c;
    public final Object d;
    public final Object e;

    public s(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // com.yandex.mobile.ads.impl.d4.a
    public final void a() {
        // Independent of c: d must be an f4 and e a VideoAd whenever this callback fires.
        f4.a((f4) this.d, (VideoAd) this.e);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.d, (AudioAttributes) this.e, (AnalyticsListener) obj);
                break;
            // Any nonzero selector ends here, including 2 and 3, with the AdPresenter arriving as
            // the callback argument.
            default:
                h0.j((h0) this.d, (AdPresenterBuilder.Listener) this.e, (AdPresenter) obj);
                break;
        }
    }

    @Override // com.smaato.sdk.core.flow.Action1
    public final void accept(Object obj) {
        switch (this.c) {
            case 2:
                List list = (List) this.e;
                InLineParser.i((InLine.Builder) this.d, list, (ParseResult) obj);
                break;
            // Any selector other than 2, such as 0 or 3, takes this branch, so d is cast to
            // Wrapper.Builder rather than InLine.Builder.
            default:
                List wrapperList = (List) this.e;
                WrapperParser.i((Wrapper.Builder) this.d, wrapperList, (ParseResult) obj);
                break;
        }
    }
}
