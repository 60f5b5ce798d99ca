/*
 * Reports a banner load failure: it keeps the error and its view, and on accept passes both, with
 * the accepted event listener, to BannerView.notifyAdFailedToLoad.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class BannerErrorConsumer implements Consumer {
    public final BannerError error;
    public final BannerView view;

    public BannerErrorConsumer(BannerError bannerError, BannerView bannerView) {
        this.view = bannerView;
        this.error = bannerError;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        BannerView.notifyAdFailedToLoad(this.view, this.error, (BannerView.EventListener) obj);
    }
}
