/*
 * Runs one of five actions chosen by the constructor's kind, and each action casts payload to the
 * type it needs, so a payload that doesn't match its kind fails with ClassCastException only when
 * run is called.
 */
package com.google.firebase.firestore.util

import com.inmobi.media.a1
import com.smaato.sdk.rewarded.RewardedError
import com.smaato.sdk.rewarded.g
import com.yandex.div.core.view2.h1
import net.pubnative.lite.sdk.location.HyBidLocationManager

class MultiTaskRunnable(val payload: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val runtimeException = payload as RuntimeException
                // The payload is rethrown on whatever thread runs this, so it propagates out of
                // run to that caller.
                throw runtimeException
            }
            1 -> {
                val description = payload as String
                a1.c(description)
            }
            2 -> {
                val rewardedCallback = payload as g.a
                val ad = rewardedCallback.`this$0`
                val listener = ad.b
                listener.onAdError(ad, RewardedError.INTERNAL_ERROR)
            }
            3 -> {
                val divBinder = payload as h1
                divBinder.b_3.b.a()
                // The flag is cleared only after the call on b_3.b returns without throwing.
                divBinder.f_3 = false
            }
            else -> {
                val locationManager = payload as HyBidLocationManager
                HyBidLocationManager.a(locationManager)
            }
        }
    }
}
