/*
 * Adapts DTBAdCallback to BidListener by forwarding each failure or success unchanged, so the
 * per-format bid callbacks can receive bid results.
 */
package guru.ads.applovin.max

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

class AmazonBidCallback(private val listener: BidListener) : DTBAdCallback {
    override fun onFailure(error: AdError) {
        listener.onFailure(error)
    }

    override fun onSuccess(response: DTBAdResponse) {
        listener.onSuccess(response)
    }
}
