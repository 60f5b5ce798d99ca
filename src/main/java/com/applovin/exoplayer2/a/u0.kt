/*
 * An RxJava Consumer that hands each value to the function held in d when c is 0 or 1; for any
 * other c the value is dropped.
 */
package com.applovin.exoplayer2.a

class u0(@JvmField val d: Any?, @JvmField val c: Int) : io.reactivex.functions.Consumer<Any?> {

    /**
     * c 0 and 1 pass value to d.
     */
    override fun accept(value: Any?) {
        when {
            c == 0 -> {
                val callback: Function1<Any?, Unit> = d as Function1<Any?, Unit>
                callback(value)
            }
            c == 1 -> {
                val premiumCallback: Function1<Any?, Unit> = d as Function1<Any?, Unit>
                premiumCallback(value)
            }
        }
    }
}
