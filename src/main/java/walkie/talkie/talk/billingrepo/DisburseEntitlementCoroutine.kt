package walkie.talkie.talk.billingrepo

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import walkie.talkie.talk.billingrepo.localdb.PremiumVip

/**
 * Marks the purchased product as owned in the local cache when the purchase is in the
 * purchased state and all of the purchase's products are known product ids.
 */
internal class DisburseEntitlementCoroutine(
    private val purchase: Purchase,
    private val lifecycle: BillingClientLifecycle
) {
    suspend fun invoke() {
        // Pending purchases grant nothing, and any unknown product id skips the whole purchase.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
            ProductIdList.productIds.containsAll(purchase.products.toHashSet())
        ) {

            // Only the first product is recorded; 1 marks it owned.
            val sku: String = purchase.products.first()
            val premiumVip = PremiumVip(sku, 1)
            withContext(Dispatchers.IO) {
                InsertOrUpdateCoroutine(premiumVip, lifecycle).invoke()
            }
        }
    }
}
