/*
 * Forwards connectivity changes from NetworkStateMonitor to the static BannerViewLoader.r, passing
 * the new connected flag together with the loader captured at construction.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.network.NetworkStateMonitor;

public final class NetworkStateCallback implements NetworkStateMonitor.Callback {
    public final BannerViewLoader loader;

    public NetworkStateCallback(BannerViewLoader bannerViewLoader) {
        this.loader = bannerViewLoader;
    }

    @Override // com.smaato.sdk.core.network.NetworkStateMonitor.Callback
    public final void onNetworkStateChanged(boolean connected) {
        BannerViewLoader.r(connected, this.loader);
    }
}
