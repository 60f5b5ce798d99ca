/*
 * Runs once the ad SDK reports that initialization is complete. It starts the app-open manager,
 * creates the interstitial manager, and creates the shared banner only if none exists yet. For
 * non-premium users it then loads banner, interstitial and rewarded ads. Each manager gets a
 * WeakReference to the activity.
 */
package walkie.talkie.talk

import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.utils.BannerAdViewModel
import java.lang.ref.WeakReference

class AdsInitCallback(private val activity: MainActivity) : guru.ads.applovin.max.CompletionListener {

    @Suppress("LongMethod")
    override fun onCompleted() {
        (activity.application as? WalkieApplication)?.let { MaxAppOpenManager(it) }
        activity.interstitialAd = guru.ads.applovin.max.MaxInterstitialManager(
            WeakReference(activity), "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", activity.interstitialListener, null
        )
        BannerAdViewModel.instance.apply {
            // The banner is held in a singleton, so a repeated completion keeps the existing
            // banner rather than building a second one.
            if (bannerAd == null) {
                bannerAd = guru.ads.applovin.max.MaxBannerAd(
                    WeakReference(activity), "YOUR_MAX_BANNER_AD_UNIT_ID", adListener, "YOUR_APS_BANNER_SLOT_ID"
                )
                timber.log.Timber.i("BannerViewModel_initBannerView $activity")
            }
        }

        // Premium users get no ads loaded.
        if (!activity.premiumUser) {
            activity.binding.bannerMopubview.apply {
                BannerAdViewModel.instance.loadAd(this)
            }
            activity.loadBannerAd()
            activity.loadInterstitialAd(activity.applicationContext)
            activity.loadRewardedAd()
        }
    }
}
