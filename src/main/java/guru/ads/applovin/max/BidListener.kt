package guru.ads.applovin.max

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdResponse

/**
 * Takes an Amazon bid outcome from AmazonBidCallback (R8 name `guru.ads.applovin.max.d`).
 */
interface BidListener {
    /**
     * Receives the Amazon SDK's error when a bid request fails.
     */
    fun onFailure(error: AdError)
    fun onSuccess(response: DTBAdResponse)
}
