/*
 * Applies a bid outcome to a RewardedAdManager's rewarded ad by storing the error or response as a
 * local extra parameter and then loading, but only while the weakly held activity still exists and
 * is neither finishing nor destroyed; otherwise the outcome is dropped.
 */
package guru.ads.applovin.max

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse

class RewardedBidCallback(
    private val owner: RewardedAdManager,
) : BidListener {
    override fun onFailure(error: AdError) {
        val activity = owner.activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            owner.rewardedAd.setLocalExtraParameter("amazon_ad_error", error)
            owner.rewardedAd.loadAd()
        }
    }

    override fun onSuccess(response: DTBAdResponse) {
        val activity = owner.activityRef.get()
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            owner.rewardedAd.setLocalExtraParameter("amazon_ad_response", response)
            owner.rewardedAd.loadAd()
        }
    }
}
