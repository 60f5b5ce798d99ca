/*
 * Receives the store's reply to acknowledging one purchase and, on an OK response code, passes
 * that purchase to the billing lifecycle's processPurchase.
 */
package walkie.talkie.talk.billingrepo

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** Once the store has acknowledged [purchase], grants its entitlement. */
class AcknowledgePurchaseResult(
    private val purchase: Purchase,
    private val lifecycle: BillingClientLifecycle
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Any other response code leaves the purchase unprocessed by this callback.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            lifecycle.processPurchase(purchase)
        }
    }
}
