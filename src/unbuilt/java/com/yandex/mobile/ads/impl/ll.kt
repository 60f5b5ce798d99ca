package com.yandex.mobile.ads.impl

class ll {

    private val a: kl = kl()

    /**
     * Creates a [qf1] that groups the creative's entries by key.
     *
     * @return [qf1] object.
     */
    fun a(creative: fl): qf1 {
        // A null result from kl gives an empty map; within each key, values keep the entries'
        // order.
        return qf1 {
            this.a.a(creative)?.c().orEmpty()
                .groupBy { it.a() }
                .mapValues { (_, creatives) -> creatives.map { it.c() } }
        }
    }
}
