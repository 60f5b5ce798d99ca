/*
 * Logs the result of a purchase on the welcome screen, once per selection. It reads and updates
 * the activity's purchaseSelected, selectedProductId and clickEvents. After logging it clears
 * purchaseSelected, so later results for the same attempt are not logged again.
 */
package walkie.talkie.talk

import androidx.lifecycle.Observer
import walkie.talkie.talk.billingrepo.PurchaseResult
import walkie.talkie.talk.billingrepo.PurchaseStatus

class WelcomeIapObserver(private val activity: WelcomeActivityAnim) : Observer<PurchaseResult> {

    override fun onChanged(purchaseResult: PurchaseResult) {
        val status = purchaseResult.state

        // An empty productId in the result falls back to the selected product; only the failure
        // branch uses this value.
        val prodId = if (purchaseResult.productId.isEmpty()) {
            activity.selectedProductId
        } else {
            purchaseResult.productId
        }

        when (status) {
            PurchaseStatus.OK -> {
                // A success counts only when the result's own productId equals the selection and
                // that product has not been logged yet. For example, after selecting pro_1, an OK
                // result for pro_2 logs nothing.
                if (activity.purchaseSelected && activity.selectedProductId == purchaseResult.productId && !activity.clickEvents.contains(activity.selectedProductId)) {
                    EventTracker.logEvent("iap_ret", activity.entryPoint, purchaseResult.productId, 1L)
                    EventTracker.logEvent("first_open_iap_ret", purchaseResult.productId, value = 1L)
                    EventTracker.logEvent("first_open_iap_ret_true", purchaseResult.productId)

                    activity.purchaseSelected = false
                    // Recording the product in clickEvents blocks a second success log for it,
                    // even after a later selection.
                    activity.clickEvents.add(activity.selectedProductId)
                }
            }
            PurchaseStatus.FAIL -> {
                // Any failed result after a selection is logged as a failed purchase (0L);
                // clearing purchaseSelected stops repeat logging.
                if (activity.purchaseSelected) {
                    EventTracker.logEvent("iap_ret", activity.entryPoint, prodId, 0L)
                    EventTracker.logEvent("first_open_iap_ret", prodId, value = 0L)
                    EventTracker.logEvent("first_open_iap_ret_false", prodId)

                    activity.purchaseSelected = false
                }
            }
            else -> {}
        }
    }
}
