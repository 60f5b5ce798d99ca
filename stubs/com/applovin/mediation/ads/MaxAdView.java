// Stand-in for AppLovin MAX SDK (not served here): ads load, show nothing and report their callbacks.
// A banner: loads (request started, loaded, revenue paid) and stays empty. Auto-refresh is a flag:
// no refresh is scheduled. Callbacks are posted to the main looper.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;
import java.util.HashMap;
import java.util.Map;

/**
 * A banner that stays empty and, once the SDK is initialized, reports every load as filled with
 * zero revenue; auto-refresh is only a flag, so unlike the SDK no reload is ever scheduled.
 */
public class MaxAdView extends FrameLayout {
    private final FullscreenAd ad;
    private MaxAdViewAdListener listener;
    private MaxAdRequestListener requestListener;
    private MaxAdRevenueListener revenueListener;
    private final Map<String, String> extras = new HashMap<>();
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        ad = new FullscreenAd(adUnitId, MaxAdFormat.BANNER);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRequestListener(MaxAdRequestListener listener) {
        requestListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setExtraParameter(String key, String value) {
        extras.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        ad.localExtras.put(key, value);
    }

    public void loadAd() {
        FullscreenAd.MAIN.post(() -> {
            if (destroyed) return;
            if (requestListener != null) requestListener.onAdRequestStarted(ad.getAdUnitId());
            if (listener == null) return;
            if (!AppLovinSdk.getInstance(getContext()).isInitialized()) {
                listener.onAdLoadFailed(ad.getAdUnitId(), FullscreenAd.error(-1, "The SDK is not initialized"));
                return;
            }
            listener.onAdLoaded(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
