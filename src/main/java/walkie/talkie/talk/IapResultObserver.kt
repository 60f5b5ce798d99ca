/*
 * Turns purchase results into analytics events, but only for the purchase the welcome activity
 * itself started. Success and failure each log an iap_ret event with value 1 or 0, followed by a
 * tutorial event, and then clear the started flag.
 */
package walkie.talkie.talk

import androidx.lifecycle.Observer

import walkie.talkie.talk.billingrepo.PurchaseResult

class IapResultObserver(private val activity: WelcomeActivityPSNew) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val purchaseResult = it as PurchaseResult
        val i = WelcomeActivityPSNew.ZERO

        val skuId = purchaseResult.productId
        purchaseResult.state.toString()
        // Ordinal 1 reports a completed purchase, ordinal 2 a failed one
        when (purchaseResult.state.ordinal) {
            // Both the started flag and a matching product id are required, so a result for
            // another product, or one arriving when no purchase is in progress, is ignored.
            1 -> if (activity.purchaseStarted && activity.selectedProductId == purchaseResult.productId) {
                EventTracker.logEvent(
                    "iap_ret",
                    activity.openSource,
                    purchaseResult.productId,
                    value = 1
                )
                EventTracker.logEvent("tutorial_iap_ret_true", itemName = purchaseResult.productId)
                // Cleared so that a repeated result for the same product is not logged twice.
                activity.purchaseStarted = false
            }
            2 -> if (activity.purchaseStarted && activity.selectedProductId == purchaseResult.productId) {
                EventTracker.logEvent("iap_ret", activity.openSource, purchaseResult.productId, 0)
                EventTracker.logEvent("tutorial_iap_ret_false", itemName = purchaseResult.productId)
                activity.purchaseStarted = false
            }
        }
    }
}
