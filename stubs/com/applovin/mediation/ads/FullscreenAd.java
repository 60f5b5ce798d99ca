// Stand-in for AppLovin MAX SDK (not served here): ads load, show nothing and report their callbacks.
// What the full-screen ad classes share (package-private, not part of the SDK's API). Callbacks are
// posted to the main looper, as the SDK calls them on the main thread. Showing displays nothing:
// the ad is displayed, pays no revenue and closes at once; a rewarded ad grants its reward on close.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import java.util.HashMap;
import java.util.Map;

final class FullscreenAd implements MaxAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private final MaxAdFormat format;
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;
    final Map<String, Object> localExtras = new HashMap<>();
    private volatile boolean ready;
    private boolean destroyed;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    void load() {
        MAIN.post(() -> {
            if (destroyed || listener == null) return;
            if (!AppLovinSdk.getInstance(null).isInitialized()) {
                listener.onAdLoadFailed(adUnitId, error(-1, "The SDK is not initialized"));
                return;
            }
            ready = true;
            listener.onAdLoaded(this);
        });
    }

    boolean isReady() {
        return ready && !destroyed;
    }

    void show() {
        boolean wasReady = isReady();
        ready = false;
        MAIN.post(() -> {
            if (destroyed || listener == null) return;
            if (!wasReady) {
                listener.onAdDisplayFailed(this, error(-24, "The ad is not ready to be shown"));
                return;
            }
            listener.onAdDisplayed(this);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(this);
            if (listener instanceof MaxRewardedAdListener) {
                MaxRewardedAdListener rewarded = (MaxRewardedAdListener) listener;
                rewarded.onRewardedVideoStarted(this);
                rewarded.onRewardedVideoCompleted(this);
                rewarded.onUserRewarded(this, new MaxReward() {
                    @Override public String getLabel() { return ""; }
                    @Override public int getAmount() { return 0; }
                });
            }
            listener.onAdHidden(this);
        });
    }

    void destroy() {
        destroyed = true;
        ready = false;
    }

    static MaxError error(int code, String message) {
        return new MaxError() {
            @Override public int getCode() { return code; }
            @Override public String getMessage() { return message; }
        };
    }

    @Override public String getAdUnitId() { return adUnitId; }
    @Override public MaxAdFormat getFormat() { return format; }
    @Override public String getNetworkName() { return "AppLovin"; }
    @Override public double getRevenue() { return 0; }
    @Override public AppLovinSdkUtils.Size getSize() { return format.getSize(); }
}
