/*
 * Builds the Icon2 template asset from the ad data's images[1] entry, wiring its clicks to
 * onAssetIdClick.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdData as XenossNativeAdData

/**
 * Yields null when images[1] is null, and the image view provider then returns no view.
 */
internal fun createImageAsset(nativeAdData: XenossNativeAdData, onAssetIdClick: (Int) -> Unit): NativeAdData.Icon2? = nativeAdData.images[1]?.let {
    NativeAdData.Icon2(it.url, NativeAdTemplateMapper.createIconAsset(it, onAssetIdClick))
}
