/*
 * Connects the notsy network to BidMachine header bidding. Initialization parses waterfall
 * configurations from the network parameters, hands them to NotsyManager and starts caching. Each
 * auction's collect step reserves an idle ad through NotsyManager and reports its unit id, score
 * and price as bid metadata. A lost or cleared auction releases that reservation, so it pairs with
 * a prior collect for the same network ad unit.
 */
package io.bidmachine.ads.networks.notsy;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsFormat;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.HeaderBiddingAdRequestParams;
import io.bidmachine.HeaderBiddingAdapter;
import io.bidmachine.HeaderBiddingCollectParamsCallback;
import io.bidmachine.InitializationParams;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.NetworkConfigParams;
import io.bidmachine.NetworkInitializationCallback;
import io.bidmachine.unified.UnifiedAdRequestParams;
import io.bidmachine.unified.UnifiedBannerAd;
import io.bidmachine.unified.UnifiedFullscreenAd;
import io.bidmachine.utils.BMError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class NotsyAdapter extends HeaderBiddingAdapter {

    /**
     * Passes the network name, two fixed strings, the number 16 and the three supported ad types
     * to HeaderBiddingAdapter.
     */
    public NotsyAdapter() {
        super(
                "notsy",
                "20.6.0",
                "2.3.2.5",
                16,
                new AdsType[]{
                        AdsType.Banner,
                        AdsType.Interstitial,
                        AdsType.Rewarded
                }
        );
    }

    @Override
    public UnifiedBannerAd createBanner() {
        return new NotsyBannerAd();
    }

    @Override
    public UnifiedFullscreenAd createInterstitial() {
        return new NotsyInterstitialAd();
    }

    @Override
    public UnifiedFullscreenAd createRewarded() {
        return new NotsyRewardedAd();
    }

    @Override
    public void onNetworkInitialize(@NonNull ContextProvider contextProvider,
                                    @NonNull InitializationParams initParams,
                                    @NonNull NetworkConfigParams networkConfigParams,
                                    @NonNull NetworkInitializationCallback callback) throws Throwable {
        Context context = contextProvider.getApplicationContext();
        if (!NotsyManager.isGAMPresent(context)) {
            callback.onFail("GAM is absent or used unsupported version");
            return;
        }

        // Reading the key also removes it from the network parameters; a null or empty value fails
        // here.
        String rawParams = networkConfigParams.removeFromNetworkParams("waterfall_configurations");
        if (TextUtils.isEmpty(rawParams)) {
            callback.onFail(String.format("%s not provided", "waterfall_configurations"));
            return;
        }

        // Text that is not a JSON array gives null, and an array without usable entries gives an
        // empty map; both are reported as empty.
        Map<AdsFormat, NotsyTypeConfig> configMap = toNotsyTypeConfigMap(rawParams);
        if (configMap == null || configMap.isEmpty()) {
            callback.onFail(String.format("%s is empty", "waterfall_configurations"));
            return;
        }
        // request_agent is optional and goes to NotsyManager.init unchecked, even when absent or
        // empty.
        String requestAgent = networkConfigParams.removeFromNetworkParams("request_agent");
        NotsyManager.init(context, configMap, requestAgent);
        NotsyManager.cache();
        callback.onSuccess();
    }

    @Override
    public boolean isNetworkInitialized(@NonNull ContextProvider contextProvider) throws Throwable {
        return NotsyManager.isInitialized();
    }

    @Nullable
    private Map<AdsFormat, NotsyTypeConfig> toNotsyTypeConfigMap(@NonNull String jsonArray) {
        Map<AdsFormat, NotsyTypeConfig> configMap = new HashMap<>();
        try {
            JSONArray arr = new JSONArray(jsonArray);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject rawParams = arr.optJSONObject(i);
                if (rawParams != null) {
                    NotsyTypeConfig notsyTypeConfig = NotsyTypeConfig.Factory.create(rawParams);
                    if (notsyTypeConfig != null) {
                        configMap.put(notsyTypeConfig.getAdsFormat(), notsyTypeConfig);
                    }
                }
            }
            return configMap;
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public void onCollectHeaderBiddingParams(@NonNull ContextProvider contextProvider,
                                             @NonNull UnifiedAdRequestParams params,
                                             @NonNull NetworkAdUnit networkAdUnit,
                                             @NonNull HeaderBiddingAdRequestParams headerBiddingParams,
                                             @NonNull HeaderBiddingCollectParamsCallback callback) throws Throwable {
        // Without ad_unit_id the collect fails before anything is reserved.
        String adUnitId = networkAdUnit.getMediationParameter("ad_unit_id");
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onCollectFail(BMError.adapterGetsParameter("ad_unit_id"));
            return;
        }
        NotsyUnitData data = NotsyManager.reserveMostExpensiveNotsyAd(networkAdUnit, adUnitId);
        // Caching for the requested format is asked for whether or not an ad was reserved.
        NotsyManager.cache(params.getAdRequestParameters().getAdsFormat());
        if (data == null) {

            callback.onCollectFail(BMError.adapter("Can't find idle ad"));
        } else {
            // The metadata uses the reserved ad's own unit id, with score and price turned into
            // strings by String.valueOf.
            Map<String, String> metaData = new HashMap<>();
            metaData.put("ad_unit_id", data.getAdUnitId());
            metaData.put("score", String.valueOf(data.getScore()));
            metaData.put("price", String.valueOf(data.getPrice()));
            callback.onCollectFinished(metaData);
        }
    }

    @Override
    public void onLossAuction(@NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        NotsyManager.unReserveNotsyAd(networkAdUnit);
    }

    @Override
    public void clearAuction(@NonNull NetworkAdUnit networkAdUnit) throws Throwable {
        NotsyManager.unReserveNotsyAd(networkAdUnit);
    }

}
