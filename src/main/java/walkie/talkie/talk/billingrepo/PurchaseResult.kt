package walkie.talkie.talk.billingrepo

/** A purchase outcome for one product, posted by [BillingClientLifecycle.connectionState]. */
data class PurchaseResult(val state: PurchaseStatus, val productId: String)
