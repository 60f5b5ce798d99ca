// Stand-in for AppLovin MAX SDK (not served here): ads load, show nothing and report their callbacks.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    double getRevenue();

    AppLovinSdkUtils.Size getSize();
}
