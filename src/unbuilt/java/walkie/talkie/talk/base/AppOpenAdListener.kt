/*
 * Reacts to full-screen app open ad events by updating the shared loadedAd and showingAd state on
 * AppOpenManager. It also triggers the next fetch.
 */
package walkie.talkie.talk.base

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.repository.local.LocalPreferences

 class AppOpenAdListener(private val appOpenManager: AppOpenManager) : FullScreenContentCallback() {

    /**
     * Clears the used ad and fetches the next one, so another can be shown later.
     */
    override fun onAdDismissedFullScreenContent() {
        AppOpenManager.loadedAd = null
        AppOpenManager.showingAd = false
        appOpenManager.fetchAd()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    /**
     * Logs an impression and stores the show time in epoch milliseconds under open_ads_show_time.
     */
    override fun onAdShowedFullScreenContent() {
        AppOpenManager.showingAd = true
        EventTracker.logEvent("open_ads_imp")
        LocalPreferences.putLong("open_ads_show_time", System.currentTimeMillis())
    }

}
