/*
 * Binds a captured target to a value passed later, for five actions chosen by kind. Two kinds
 * forward to static helpers on BannerView and InterstitialVideoAdPresenter. One appends a
 * ParseError to a captured list. The remaining two set fields on VAST model builders, so parsed
 * values can be applied to a builder through a Consumer.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.parser.ParseError;

import java.util.List;

public final class BannerBuilderConsumer implements Consumer {
    // Selects the action performed by accept()
    public final int kind;
    public final Object target;

    public BannerBuilderConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BannerView.i((BannerView) this.target, (BannerView.EventListener) obj);
                return;
            case 1:
                InterstitialVideoAdPresenter.g((InterstitialVideoAdPresenter) this.target, (InterstitialAdPresenter.Listener) obj);
                return;
            case 2:
                ((List) this.target).add((ParseError) obj);
                return;
            case 3:
                ((Icon.Builder) this.target).setWidth((Float) obj);
                return;
            default:
                ((MediaFile.Builder) this.target).setMinBitrate((Integer) obj);
                return;
        }
    }
}
