// Stand-in for AppLovin MAX SDK (not served here): ads load, show nothing and report their callbacks.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdListener;

/**
 * Shows nothing, unlike the SDK: displayed, zero revenue and hidden follow at once, and the
 * context is ignored.
 */
public class MaxAppOpenAd {
    private final FullscreenAd ad;

    public MaxAppOpenAd(String adUnitId, Context context) {
        ad = new FullscreenAd(adUnitId, MaxAdFormat.APP_OPEN);
    }

    public void setListener(MaxAdListener listener) {
        ad.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        ad.revenueListener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        ad.localExtras.put(key, value);
    }

    public void loadAd() {
        ad.load();
    }

    public boolean isReady() {
        return ad.isReady();
    }

    public void showAd() {
        ad.show();
    }

    public void destroy() {
        ad.destroy();
    }
}
