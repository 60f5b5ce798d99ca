/*
 * Returns the owner's publisherAd as it is at each call, null after clearState.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.publisher.PublisherAd

internal class PublisherAdProvider(
    private val owner: MediationNativeAd,
) : Function0<PublisherAd?> {
    override operator fun invoke(): PublisherAd? {
        return owner.publisherAd
    }
}
