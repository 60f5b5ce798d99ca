/*
 * Starts the billing connection with the lifecycle as its state listener; any exception thrown
 * while starting is swallowed.
 */
package walkie.talkie.talk.billingrepo

internal class ConnectBillingServiceCoroutine(
    private val lifecycle: BillingClientLifecycle
) {
    suspend fun invoke() {
        try {
            lifecycle.billingClient.startConnection(lifecycle)
        } catch (e: Exception) {
            // Connection failures are ignored.
        }
    }
}
