package walkie.talkie.talk.billingrepo

/** The products the app sells: VIP subscriptions, and the one-time VIP product. */
object ProductIdList {
    /**
     * Subscription ids only; the one-time product is added in productIds, not here.
     */
    val products = listOf(
        "wt.a.sub.vip.p1w", "wt.a.sub.vip.p1m", "wt.a.sub.vip.p1m1", "wt.a.sub.vip.p1y",
        "wt.a.sub.vip.p1y1", "wt.a.sub.vip.p1y2", "wt.a.sub.vip.p1y3", "wt.a.sub.vip.p1y4"
    )
    val ids = products

    /** Every product that grants VIP. */
    val productIds: Set<String> = (products + "wt.a.iap.vip").toHashSet()

    /** Consumable products (consumed after purchase rather than acknowledged): none. */
    val productSet: Set<String?> = emptySet()
}
