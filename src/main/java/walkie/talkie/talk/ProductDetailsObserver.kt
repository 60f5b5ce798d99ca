/*
 * Receives a map of billing product details, appends them to the welcome activity's list and
 * refreshes the pager. It then fills the two subscription text views from the yearly VIP product,
 * if one is present. A null or empty map changes nothing.
 */
package walkie.talkie.talk

import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.lifecycle.Observer

import com.android.billingclient.api.ProductDetails

import walkie.talkie.talk.utils.AppUtils

class ProductDetailsObserver(private val activity: WelcomeActivityPSNew) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val detailsMap = it as HashMap<String, ProductDetails>?
        val i = WelcomeActivityPSNew.ZERO
        detailsMap?.let { map ->
            if (map.isNullOrEmpty() || map.isEmpty()) {
                return
            }
            val i2 = map.size
            // Appends rather than replaces, so the list grows with each update; lastOrNull below
            // therefore picks the most recently added match.
            activity.productDetailsList.addAll(map.values)
            if (activity.productDetailsList.isNotEmpty()) {
                activity.pagerAdapter?.let { adapter ->
                    adapter.setData(activity.productDetailsList)
                    // Binds the default product after the adapter has the new data and before the
                    // redraw is requested.
                    activity.bindProductDetails(activity.defaultProductId)
                    adapter.notifyDataSetChanged()
                    val count = adapter.productDetails.size
                }
            }
            // Last entry for the yearly VIP subscription
            val flossDetails = activity.productDetailsList
                .lastOrNull { productDetails -> productDetails.productId == "wt.a.sub.vip.p1y" }

            flossDetails?.let { productDetails ->
                activity.findViewById<TextView>(R.id.txt_floss1)?.apply {
                    // LinkMovementMethod lets the clickable terms and policy spans in this text
                    // respond to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                    val summary = SubscriptionTexts.getProductTitle(context, productDetails)
                    val termsText = activity.getString(R.string.iap_subscription_faq_terms)
                    val policyText = activity.getString(R.string.iap_subscription_faq_policy)

                    text = AppUtils.buildClickableText(activity, summary, termsText, policyText)
                }
                activity.findViewById<TextView>(R.id.txt_floss2)
                    ?.apply { text = SubscriptionTexts.getIntroOfferText(activity, productDetails) }
            }
        }
    }
}
