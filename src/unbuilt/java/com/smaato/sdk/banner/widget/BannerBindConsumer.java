/*
 * Binds one captured object to a value supplied later and runs one of five actions on the pair:
 * reporting a banner error to a banner view, applying key-value pairs to an ad request builder,
 * showing a URL in a text view, registering a viewability plugin, or setting a companion's asset
 * width. The constructor's index decides both how target is cast and which action runs.
 */
package com.smaato.sdk.banner.widget;

import android.widget.TextView;

import com.smaato.sdk.core.KeyValuePairs;
import com.smaato.sdk.core.ad.AdRequestMapper;
import com.smaato.sdk.core.api.ApiAdRequest;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

public final class BannerBindConsumer implements Consumer {
    public final int switchIndex;
    /**
     * Captured at construction and cast in each case, so its type must match the case chosen by
     * switchIndex.
     */
    public final Object target;

    public BannerBindConsumer(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.switchIndex) {
            case 0:
                BannerViewLoader.notifyBannerError((BannerError) this.target, (BannerView) obj);
                return;
            case 1:
                AdRequestMapper.applyKeyValuePairs((ApiAdRequest.Builder) this.target, (KeyValuePairs) obj);
                return;
            case 2:
                // Here target is the URL string, and the accepted object is the TextView that
                // shows it.
                String str = (String) this.target;
                SmaatoSdkBrowserActivity.showUrlText((TextView) obj, str);
                return;
            case 3:
                DiOMLayer.registerViewabilityPlugin((DiRegistry) this.target, (ViewabilityPlugin) obj);
                return;
            default:
                ((Companion.Builder) this.target).setAssetWidth((Float) obj);
                return;
        }
    }
}
