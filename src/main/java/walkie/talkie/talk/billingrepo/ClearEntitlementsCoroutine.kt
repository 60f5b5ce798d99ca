/*
 * Deletes the cached premium VIP rows on the IO dispatcher first, then every cached purchase row
 * on the caller's context.
 */
package walkie.talkie.talk.billingrepo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearEntitlementsCoroutine(
    private val lifecycle: BillingClientLifecycle,
    private val flag: Int
) {
    suspend fun invoke() {
        withContext(Dispatchers.IO) {
            DeleteAllCoroutine(flag, lifecycle).invoke()
        }
        // Throws if the local database was never opened.
        lifecycle.localCacheBillingClient!!.purchaseDao().deleteAll()
    }
}
