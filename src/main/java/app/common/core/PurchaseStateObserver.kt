/*
 * Watches purchase results and, for a completed one, logs the first-open purchase-result event for
 * that product with value 1.
 */
package app.common.core

import android.app.Activity
import androidx.lifecycle.Observer
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.billingrepo.PurchaseResult
import walkie.talkie.talk.billingrepo.PurchaseStatus

/** Logs a completed purchase, as the current welcome screens do. */
class PurchaseStateObserver(private val activity: Activity) : Observer<PurchaseResult> {
    override fun onChanged(result: PurchaseResult) {
        // FAIL results get value 0 from BillingErrorObserver; IDLE results are ignored.
        if (result.state == PurchaseStatus.OK) {
            EventTracker.logEvent("first_open_iap_ret", result.productId, value = 1L)
        }
    }
}
