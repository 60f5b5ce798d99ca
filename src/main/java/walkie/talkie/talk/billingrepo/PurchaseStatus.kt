package walkie.talkie.talk.billingrepo

/** The observers read ordinal 1 as a completed purchase and ordinal 2 as a failed one. */
enum class PurchaseStatus { IDLE, OK, FAILED }
