/*
 * Rebuilds a receiver's native ad from a bid: the old state is cleared, a new main-thread scope
 * and ad are built from the markup, and the ad, show listener and bid data are stored back.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.ortb.model.Bid
import com.moloco.sdk.internal.publisher.BurlData
import com.moloco.sdk.internal.publisher.createAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdLoad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.createNativeAd
import kotlinx.coroutines.MainScope

/**
 * Rebuilds the native ad state of [receiver] from a new bid.
 */
internal class XenossNativeAdRecreator(
    private val receiver: MediationNativeAd
) : (Bid) -> AdLoad {
    override fun invoke(bid: Bid): AdLoad {
        receiver.clearState()

        val scope = MainScope()
        receiver.videoScope = scope
        val revenue = bid.price
        val nativeAd = createNativeAd(
            receiver.activity,
            bid.adm,
            scope,
            receiver.externalLinkHandler,
            AuctionPriceSubstitutor(revenue)
        )
        receiver.nativeAd = nativeAd
        receiver.ortbModel = bid.ext?.ortbModel
        // Billing data is set only when the bid has a burl; otherwise publisherAd becomes null.
        receiver.publisherAd = bid.burl?.let { BurlData(it, bid.price) }
        // The ortb model and publisher ad go to the listener as providers built on the receiver,
        // not as the values set above.
        receiver.adShowListener = createAdShowListener(
            null,
            receiver.appLifecycleTrackerService,
            receiver.customUserEventService,
            OrtbModelProvider(receiver),
            PublisherAdProvider(receiver)
        )

        return nativeAd
    }
}
