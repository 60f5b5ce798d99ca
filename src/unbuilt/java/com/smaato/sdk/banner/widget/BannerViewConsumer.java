/*
 * Performs one of three calls on the accepted object, picked by index: reporting a click on a
 * banner view, pausing a browser presenter's web view, or hiding a rich media content view's
 * progress indicator.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.browser.BrowserPresenter;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class BannerViewConsumer implements Consumer {
    public final int switchIndex;

    public BannerViewConsumer(int i) {
        this.switchIndex = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                ((BannerView) obj).onAdClicked();
                return;
            case 1:
                // The web view is read from the presenter's browserModel and passed through
                // Objects.requireNonNull, and onPause is called on the result.
                Objects.requireNonNull(((BrowserPresenter) obj).browserModel.webView).onPause();
                return;
            default:
                ((RichMediaAdContentView) obj).showProgressIndicator(false);
                return;
        }
    }
}
