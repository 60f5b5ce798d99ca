/*
 * Builds consume parameters from the purchase's token and hands them to the lifecycle's billing
 * client, suspending until the consumePurchase extension returns the consume result for that
 * token.
 */
package walkie.talkie.talk.billingrepo

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase

internal class ConsumePurchaseCoroutine(
    private val purchase: Purchase,
    private val lifecycle: BillingClientLifecycle
) {
    suspend fun invoke(): ConsumeResult {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)

        return lifecycle.billingClient.consumePurchase(params.build())
    }
}
