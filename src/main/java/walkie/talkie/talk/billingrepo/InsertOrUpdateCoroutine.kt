/*
 * Hands a PremiumVip entity to the cache DAO's upsert; the disburse and reset coroutines call it
 * with purchased set to 1 or 0.
 */
package walkie.talkie.talk.billingrepo

import walkie.talkie.talk.billingrepo.localdb.PremiumVip

internal class InsertOrUpdateCoroutine(
    private val entity: PremiumVip,
    private val lifecycle: BillingClientLifecycle
) {
    suspend fun invoke() {
        val sku: String = entity.sku
        val purchased: Int = entity.purchased
        lifecycle.localCacheBillingClient!!.premiumVipDao().upsert(entity)
    }
}
