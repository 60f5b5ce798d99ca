package app.common.core

import android.content.Context
import com.android.billingclient.api.SkuDetails
import walkie.talkie.talk.R

/** The trial-switch paywall's products: the yearly plan with its free trial, and the weekly plan without. */
object SkuCatalog {
    const val skuTrialOn = "wt.a.sub.vip.p1y"
    const val skuTrialOff = "wt.a.sub.vip.p1w"
    val allSkus = listOf(skuTrialOn, skuTrialOff)

    /** "3 days free, then $29.99 / year" with a trial, else the price per period. */
    fun formatPrice(context: Context, sku: SkuDetails): String {
        // These are ISO 8601 periods. Only three days and one week count as a trial; any other
        // period, or none, gives 0.
        val trialDays = when (sku.freeTrialPeriod) {
            "P3D" -> 3
            "P1W" -> 7
            else -> 0
        }
        return when {
            trialDays > 0 -> context.getString(R.string.try_it_fre_tip, trialDays, sku.price)
            // Without a trial, the weekly product shows a per-week price and every other product a
            // per-year price.
            sku.sku == skuTrialOff -> context.getString(R.string.price_week, sku.price)
            else -> context.getString(R.string.price_year, sku.price)
        }
    }

    /** The price line followed by the terms sentence that links to the terms and the policy. */
    fun getTermsText(context: Context, sku: SkuDetails): String =
        formatPrice(context, sku) + "\n" + context.getString(R.string.ads_msg_first_open)
}
