/*
 * Starts a billing purchase for the configured product when its layout is clicked, records the
 * selection on the activity and logs two tracking events.
 */
package walkie.talkie.talk

import androidx.constraintlayout.widget.ConstraintLayout

class WelcomeIapClickHandler(
    private val activity: WelcomeActivityPSNew,
    private val productId: String,
    private val source: String,
) : (ConstraintLayout) -> Unit {
    override fun invoke(c: ConstraintLayout) {
        // If the list holds duplicates, the last matching entry wins; with no match, nothing
        // happens.
        val details = activity.productDetailsList.lastOrNull { it.productId == productId }
        details?.let {
            activity.billingViewModel.launchPurchase(activity, it.productId)
            activity.purchaseStarted = true
            activity.selectedProductId = source
            activity.defaultProductId = source
            EventTracker.logEvent("iap_clk", activity.openSource, source)
            EventTracker.logEvent("tutorial_iap_clk", itemName = source)
        }
    }
}
