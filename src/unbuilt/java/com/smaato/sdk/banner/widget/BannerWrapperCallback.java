/*
 * Holds two captured values that serve two unrelated callbacks. Used as a NonNullConsumer, it
 * passes a Wrapper builder, a List and the accepted ParseResult to WrapperParser.c. Used as an
 * Action0, it passes a BannerViewLoader and a BannerView to BannerViewLoader.v.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.flow.Action0;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.WrapperParser;

import java.util.List;

public final class BannerWrapperCallback implements Action0, NonNullConsumer {

    // The meaning of both captured values depends on which callback is used
    public final Object first;
    public final Object second;

    /**
     * The interface an instance is used through decides which types the two values must have, and
     * calling the other method casts them wrongly and throws ClassCastException.
     */
    public BannerWrapperCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override // com.smaato.sdk.video.fi.NonNullConsumer
    public final void accept(Object obj) {
        WrapperParser.c((Wrapper.Builder) this.first, (List) this.second, (ParseResult) obj);
    }

    @Override // com.smaato.sdk.core.flow.Action0
    public final void invoke() {
        BannerViewLoader.v((BannerViewLoader) this.first, (BannerView) this.second);
    }
}
