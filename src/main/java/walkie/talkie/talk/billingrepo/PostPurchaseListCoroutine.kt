/*
 * Walks the purchases in list order, switching to the IO dispatcher for each consume call and
 * suspending until it finishes before starting the next; an empty list does nothing.
 */
package walkie.talkie.talk.billingrepo

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Consumes each purchase of the list in turn.
 */
internal class PostPurchaseListCoroutine(
    private val purchases: List<Purchase>,
    private val lifecycle: BillingClientLifecycle
) {
    suspend fun invoke() {
        for (purchase in purchases) {
            val consumeResult = withContext(Dispatchers.IO) {
                ConsumePurchaseCoroutine(purchase, lifecycle).invoke()
            }
            val responseCode: Int = consumeResult.billingResult.responseCode
        }
    }
}
