/*
 * Stores a selector c and two bound objects d and e, and turns each callback into a call that
 * receives d, e and the callback argument. invoke handles selectors 0 to 2 explicitly and sends
 * every other value to cn.w; accept handles 3 and 4 and sends every other value to InLineParser.l.
 * Both switches read the same selector, so the value chosen at construction decides which
 * interface is meaningful and how d and e are cast.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.AdSettings;
import com.smaato.sdk.core.flow.Action1;
import com.smaato.sdk.core.repository.AdRepository;
import com.smaato.sdk.core.repository.AdTypeStrategy;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.fi.NonNullConsumerUtils;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.InLineParser;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.q8;
import com.yandex.mobile.ads.impl.rb0;

import java.util.List;

public final class o implements ListenerSet.Event, Action1, NonNullConsumer, f80.a {
    // Selects which bound call invoke or accept performs.
    public final int c;
    public final Object d;
    public final Object e;

    public o(int i, Object obj, Object obj2) {
        this.c = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.d, (VideoSize) this.e, (AnalyticsListener) obj);
                break;
            case 1:
                BannerViewLoader.m((BannerViewLoader) this.d, (BannerViewLoader.d) this.e, (AdSettings) obj);
                break;
            // The AdPresenter received as the argument is reported to listener d as a successful
            // load for strategy e.
            case 2:
                ((AdRepository.Listener) this.d).onAdLoadSuccess((AdTypeStrategy) this.e, (AdPresenter) obj);
                break;
            // Selectors 3 and up reach this branch if invoke is called, so an instance built for
            // accept must not be passed to invoke; d and e would be cast to the wrong types.
            default:
                cn.w((q8.a) this.d, (rb0) this.e, (q8) obj);
                break;
        }
    }

    @Override // com.smaato.sdk.core.flow.Action1
    public final void accept(Object obj) {
        switch (this.c) {
            case 3:
                NonNullConsumerUtils.a((NonNullConsumer) this.d, (NonNullConsumer) this.e, obj);
                break;
            case 4:
                CompanionParser.g((List) this.d, (List) this.e, (ParseResult) obj);
                break;
            // Selectors other than 3 and 4 fall through here; for example c = 5 calls
            // InLineParser.l with d as an InLine.Builder and e as a List.
            default:
                InLineParser.l((InLine.Builder) this.d, (List) this.e, (ParseResult) obj);
                break;
        }
    }
}
