/*
 * Logs purchase outcome events for the product the user picked on the premium screen.
 */
package walkie.talkie.talk

import androidx.lifecycle.Observer
import walkie.talkie.talk.billingrepo.PurchaseResult

class PremiumPurchaseObserver(private val activity: PremiumActivity) : Observer<PurchaseResult> {

    override fun onChanged(t: PurchaseResult) {
        val productId = t.productId
        t.state.toString()
        val result = t.state.ordinal

        // Only state ordinal 1 logs success events and only ordinal 2 logs failure events, while
        // other ordinals log nothing. In both cases events fire only when productSelected is set
        // and the result's productId equals selectedProductId.
        if (result != 1) {
            if (result == 2 && activity.productSelected && productId == activity.selectedProductId) {
                EventTracker.logEvent("iap_ret", activity.fromSource, productId, 0L)
                EventTracker.logEvent("iap_ret_false", activity.fromSource, productId)
            }
            return
        }

        if (activity.productSelected && productId == activity.selectedProductId) {
            EventTracker.logEvent("iap_ret", activity.fromSource, productId, 1L)
            EventTracker.logEvent("iap_ret_true", activity.fromSource, productId)
        }
    }
}
