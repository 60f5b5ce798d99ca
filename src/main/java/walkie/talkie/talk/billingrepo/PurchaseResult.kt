package walkie.talkie.talk.billingrepo

/**
 * The observers in app.common.core log only OK and FAIL; IDLE is ignored.
 */
enum class PurchaseStatus { IDLE, OK, FAIL }

/** The outcome of the last purchase: its status and product. */
data class PurchaseResult(val state: PurchaseStatus, val productId: String)
