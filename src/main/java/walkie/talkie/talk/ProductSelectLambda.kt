/*
 * If productDetails holds productId, this click selects it and launches the purchase; the iap_clk
 * event is logged even when the product is absent.
 */
package walkie.talkie.talk

import android.widget.TextView
import com.android.billingclient.api.ProductDetails

class ProductSelectLambda(
    private val activity: PremiumActivity,
    private val productId: String,
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        val productDetail = activity.productDetails.findLast { it.productId == productId }

        if (productDetail != null) {
            activity.selectedProductId = productId
            activity.productSelected = true
            activity.billingViewModel.launchPurchase(activity, productId)
        }

        EventTracker.logEvent("iap_clk", activity.fromSource, productId)
    }
}
