package app.common.core.billing.model

import com.android.billingclient.api.ProductDetails
import org.json.JSONObject
import walkie.talkie.talk.SubscriptionTexts

/**
 * A product as the welcome screens of older versions list it: its id and its details as the older
 * SkuDetails JSON (productId, price, freeTrialPeriod), read with com.android.billingclient.api.SkuDetails.
 */
class ProductDetail(
    val sku: String,
    val detailsJson: String,
    val isSubscription: Boolean,
    val isTrialEligible: Boolean,
    var selected: Boolean = false
) {
    /** From the billing client's details: the base price, and the free offer's period as the trial. */
    constructor(details: ProductDetails, trialPeriod: String? = freePeriod(details)) : this(
        details.productId,
        JSONObject()
            .put("productId", details.productId)
            .put("price", SubscriptionTexts.getLowestFormattedPrice(details))
            .put("freeTrialPeriod", trialPeriod ?: "")
            .toString(),
        details.subscriptionOfferDetails != null,
        trialPeriod != null
    )

    companion object {
        // Searches the pricing phases of all offers, in order, for the first one with a zero
        // price. For example, a phase priced 0 with period "P3D" gives "P3D". One-time products
        // and offers without a free phase give null.
        fun freePeriod(details: ProductDetails): String? =
            details.subscriptionOfferDetails
                ?.flatMap { it.pricingPhases.pricingPhaseList }
                ?.firstOrNull { it.priceAmountMicros == 0L }
                ?.billingPeriod
    }
}
