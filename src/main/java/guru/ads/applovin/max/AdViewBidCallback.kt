/*
 * Feeds a bid outcome into a MaxBannerAd's view by attaching the error or response as a local
 * extra parameter and then loading the banner either way.
 */
package guru.ads.applovin.max

import android.view.View
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse

class AdViewBidCallback(
    private val owner: MaxBannerAd,
    private val autoRefresh: Boolean,
) : BidListener {
    override fun onFailure(error: AdError) {
        owner.adView.setLocalExtraParameter("amazon_ad_error", error)
        owner.adView.loadAd()
        // Only when autoRefresh is true is the view also made visible and its auto refresh
        // started.
        if (autoRefresh) {
            owner.adView.visibility = View.VISIBLE
            owner.adView.startAutoRefresh()
        }
    }

    override fun onSuccess(response: DTBAdResponse) {
        owner.adView.setLocalExtraParameter("amazon_ad_response", response)
        owner.adView.loadAd()
        if (autoRefresh) {
            owner.adView.visibility = View.VISIBLE
            owner.adView.startAutoRefresh()
        }
    }
}
