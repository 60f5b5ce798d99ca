/*
 * Deletes every premium VIP row; throws if the local cache database is null.
 */
package walkie.talkie.talk.billingrepo

internal class DeleteAllCoroutine(
    private val flag: Int,
    private val lifecycle: BillingClientLifecycle
) {
    suspend fun invoke() {
        lifecycle.localCacheBillingClient!!.premiumVipDao().deleteAll()
    }
}
