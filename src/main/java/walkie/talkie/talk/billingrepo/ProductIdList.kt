package walkie.talkie.talk.billingrepo

/** The product ids the billing client asks for and the entitlements it grants. */
object ProductIdList {
    /** Subscriptions whose details are queried once billing is connected. */
    val products = listOf(
        "wt.a.sub.vip.p1w", "wt.a.sub.vip.p1m", "wt.a.sub.vip.p1m1",
        "wt.a.sub.vip.p1y", "wt.a.sub.vip.p1y1", "wt.a.sub.vip.p1y2", "wt.a.sub.vip.p1y3", "wt.a.sub.vip.p1y4",
    )

    val ids = products

    /** Every product that grants premium (a purchase of any other id writes no entitlement). */
    val productIds: Set<String> = products.toSet() + "wt.a.iap.vip"

    /** Consumable products (consumed after purchase instead of acknowledged): none are sold. */
    val productSet: Set<String> = emptySet()
}
