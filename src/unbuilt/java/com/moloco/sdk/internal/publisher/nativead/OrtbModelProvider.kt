/*
 * Returns the owning MediationNativeAd's ortbModel as it is at each call.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.internal.ortb.model.OrtbModel

internal class OrtbModelProvider(
    private val owner: MediationNativeAd,
) : Function0<OrtbModel?> {
    override operator fun invoke(): OrtbModel? {
        return owner.ortbModel
    }
}
