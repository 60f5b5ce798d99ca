/*
 * Turns already built template assets into a composable that draws the nativeMediumImage template.
 * No mapping or null checks happen here, so callers must supply the non-null assets themselves.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumImageData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.nativeMediumImage

/**
 * Maps NativeAdData to the template 'nativeMediumImage'.
 */
internal fun NativeMediumImageAdContent(
    iconAsset: NativeAdData.Icon2,
    headlineAsset: NativeAdData.Title,
    bodyAsset: NativeAdData.Title?,
    callToActionAsset: NativeAdData.Icon2,
    ratingAsset: NativeAdData.Rating?,
    mediaAsset: NativeAdData.CallToAction,
    onPrivacyClick: (() -> Unit)?,
    onAssetClick: NullAssetClickAction
): @Composable (Modifier) -> Unit {
    // Each time this lambda is composed it packs the captured values, in parameter order, into a
    // fresh NativeMediumImageData and passes the caller's modifier through.
    return { modifier ->
        nativeMediumImage(
            modifier,
            NativeMediumImageData(
                iconAsset,
                headlineAsset,
                bodyAsset,
                callToActionAsset,
                ratingAsset,
                mediaAsset,
                onPrivacyClick,
                onAssetClick
            )
        )
    }
}
