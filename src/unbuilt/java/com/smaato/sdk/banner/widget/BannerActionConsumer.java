/*
 * Runs one of seven unrelated single-argument actions, chosen by the integer given at
 * construction. accept() casts its argument to the type that case expects and makes one call on
 * it. Any kind outside 0 to 5 falls to the default, so an argument of the wrong type fails only
 * when accept() casts it, with a ClassCastException.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.DiRewardedAds;
import com.smaato.sdk.richmedia.ad.RichMediaAdInteractor;
import com.smaato.sdk.video.vast.player.VastVideoPlayer;

public final class BannerActionConsumer implements Consumer {
    // Selects the action performed by accept()
    public final int kind;

    /**
     * The kind is stored once in a final field, so an instance performs the same action on every
     * call.
     */
    public BannerActionConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((BannerView) obj).onAdLoaded();
                return;
            case 1:
                com.smaato.sdk.core.browser.i browser = (com.smaato.sdk.core.browser.i) obj;
                // Nothing happens unless f is set, because f.closeBrowser() is called further
                // down.
                if (browser.f != null) {
                    BrowserModel browserModel = browser.b;
                    // A missing g is only logged, not thrown, and the null check below then skips
                    // the URL handling.
                    if (browserModel.g == null) {
                        browserModel.a.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called");
                    }
                    String str = browserModel.g;
                    // handleUrl gets only a non-null value, and closeBrowser runs only after that
                    // call returns and only when a value was present.
                    if (str != null) {
                        browser.d.handleUrl(str);
                        browser.f.closeBrowser();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                OMViewabilityPlugin.c((DiRegistry) obj);
                return;
            case 3:
                ((Runnable) obj).run();
                return;
            case 4:
                DiRewardedAds.c((DiRegistry) obj);
                return;
            case 5:
                ((RichMediaAdInteractor.Callback) obj).onImpressionTriggered();
                return;
            // Every kind from 6 upward, and any negative kind, lands here.
            default:
                ((VastVideoPlayer.EventListener) obj).onAdClick();
                return;
        }
    }
}
