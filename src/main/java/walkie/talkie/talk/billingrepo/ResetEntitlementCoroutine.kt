package walkie.talkie.talk.billingrepo

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import walkie.talkie.talk.billingrepo.localdb.PremiumVip

/**
 * Marks the purchased product as not owned in the local cache when all of the purchase's
 * products are known product ids.
 */
internal class ResetEntitlementCoroutine(
    private val purchase: Purchase,
    private val lifecycle: BillingClientLifecycle
) {
    suspend fun invoke() {
        // Purchase state is not checked here, so even pending purchases of known products reset.
        if (ProductIdList.productIds.containsAll(purchase.products.toHashSet())) {

            // Only the first product's row is set to 0, meaning not owned.
            val sku: String = purchase.products.first()
            val premiumVip = PremiumVip(sku, 0)
            withContext(Dispatchers.IO) {
                InsertOrUpdateCoroutine(premiumVip, lifecycle).invoke()
            }
        }
    }
}
