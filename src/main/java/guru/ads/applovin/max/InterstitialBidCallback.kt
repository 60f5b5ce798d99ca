/*
 * Passes a bid outcome to a MaxInterstitialManager: the error or response is stored as a local
 * extra parameter on its interstitial, which is then loaded whether the bid failed or succeeded.
 */
package guru.ads.applovin.max

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse

class InterstitialBidCallback(
    private val owner: MaxInterstitialManager,
) : BidListener {
    override fun onFailure(error: AdError) {
        owner.interstitialAd.setLocalExtraParameter("amazon_ad_error", error)
        owner.interstitialAd.loadAd()
    }

    override fun onSuccess(response: DTBAdResponse) {
        owner.interstitialAd.setLocalExtraParameter("amazon_ad_response", response)
        owner.interstitialAd.loadAd()
    }
}
