/*
 * Builds display texts for subscription and one-time VIP products from Play Billing
 * ProductDetails. Prices come from getLowestFormattedPrice, which scans every pricing phase of
 * every offer. The trial texts separately find the cheapest phase and treat a free one with a
 * short ISO-8601 billing period as a trial of that many days. Titles and descriptions are picked
 * by matching the product id against fixed id strings, giving an empty string for any other id.
 */
package walkie.talkie.talk

import android.content.Context

import com.android.billingclient.api.ProductDetails

object SubscriptionTexts {
    val vipProductIds = listOf(
        "wt.a.sub.vip.p1y",
        "wt.a.sub.vip.p1m",
        "wt.a.sub.vip.p1w",
    )

    val yearlyProductId = "wt.a.sub.vip.p1y4"
    fun getIntroOfferText(
        context: Context,
        details: ProductDetails,
    ): String {
        // Cheapest phase across all offers, free phases included; null when the product has no
        // subscription offers.
        val phase =
            details.subscriptionOfferDetails
                ?.flatMap { it.pricingPhases.pricingPhaseList }
                ?.minByOrNull { it.priceAmountMicros }
        val periodIso = phase?.billingPeriod
        val priceText = getLowestFormattedPrice(details)
        val days =
            if (periodIso.isNullOrBlank() || (phase?.priceAmountMicros ?: 0L) > 0L) {
                0
            } else {
                when (periodIso) {
                    "P3D" -> 3
                    "P4D" -> 4
                    "P5D" -> 5
                    "P6D" -> 6
                    "P1W" -> 7
                    "P2W" -> 14
                    else -> 0
                }
            }
        return if (days > 0) {
            context.getString(R.string.trial_title, days, priceText)
        } else {
            context.getString(R.string.limit_time)
        }
    }

    fun getOfferOrPriceText(
        context: Context,
        details: ProductDetails,
    ): String {
        val phase =
            details.subscriptionOfferDetails
                ?.flatMap { it.pricingPhases.pricingPhaseList }
                ?.minByOrNull { it.priceAmountMicros }
        val periodIso = phase?.billingPeriod
        val priceText = getLowestFormattedPrice(details)
        // Same trial rule as getIntroOfferText; only the fallback text differs.
        val days =
            if (periodIso.isNullOrBlank() || (phase?.priceAmountMicros ?: 0L) > 0L) {
                0
            } else {
                when (periodIso) {
                    "P3D" -> 3
                    "P4D" -> 4
                    "P5D" -> 5
                    "P6D" -> 6
                    "P1W" -> 7
                    "P2W" -> 14
                    else -> 0
                }
            }
        return if (days > 0) {
            context.getString(R.string.trial_title, days, priceText)
        } else {
            getProductDescription(context, details)
        }
    }

    fun getProductDescription(
        context: Context,
        details: ProductDetails,
    ): String {
        val p = getLowestFormattedPrice(details)
        return when (details.productId) {
            "wt.a.sub.vip.p1w" -> context.getString(R.string.weekly_price, p)
            "wt.a.sub.vip.p1m", "wt.a.sub.vip.p1m1" -> context.getString(R.string.monthly_price, p)
            "wt.a.sub.vip.p1y", "wt.a.sub.vip.p1y1", "wt.a.sub.vip.p1y2", "wt.a.sub.vip.p1y3", "wt.a.sub.vip.p1y4" ->
                context.getString(R.string.yearly_price, p)
            "wt.a.iap.vip" -> context.getString(R.string.purchase, p)
            else -> ""
        }
    }

    /**
     * Throws on a null argument. Free phases are skipped because the range starts at 1, and the
     * strict upper bound keeps the first of equal prices. For example, phases priced 0, 4990000
     * and 2990000 micros give the 2990000 formatted text, and no paid phase gives an empty string.
     */
    fun getLowestFormattedPrice(details: ProductDetails?): String {
        var lowestMicros = Long.MAX_VALUE
        var lowestFormatted = ""
        details!!.subscriptionOfferDetails?.forEach { offer ->
            offer.pricingPhases.pricingPhaseList.forEach { phase ->
                if (lowestMicros == -1L || (phase.priceAmountMicros in 1 until lowestMicros)) {
                    lowestMicros = phase.priceAmountMicros
                    lowestFormatted = phase.formattedPrice
                }
            }
        }
        return lowestFormatted
    }

    fun getProductTitle(
        context: Context,
        details: ProductDetails,
    ): String {
        val p = getLowestFormattedPrice(details)
        // The price is used only by the one-time product's title.
        return when (details.productId) {
            "wt.a.sub.vip.p1w" -> context.getString(R.string.vip_weekly)
            "wt.a.sub.vip.p1m", "wt.a.sub.vip.p1m1" -> context.getString(R.string.vip_monthly)
            "wt.a.sub.vip.p1y", "wt.a.sub.vip.p1y1", "wt.a.sub.vip.p1y2", "wt.a.sub.vip.p1y3", "wt.a.sub.vip.p1y4" ->
                context.getString(R.string.vip_yearly)
            "wt.a.iap.vip" -> context.getString(R.string.vip, p)
            else -> ""
        }
    }
}
