// Stand-in for Google Play Billing Library KTX (not served here): the suspending consume call.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult =
    suspendCancellableCoroutine { cont ->
        consumeAsync(params) { billingResult, purchaseToken ->
            cont.resume(ConsumeResult(billingResult, purchaseToken))
        }
    }
