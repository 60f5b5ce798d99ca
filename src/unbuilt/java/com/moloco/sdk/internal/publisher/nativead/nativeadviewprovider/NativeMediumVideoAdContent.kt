/*
 * Builds the composable for the nativeMediumVideo template from a started video renderer and
 * prebuilt text assets. Unlike the image variant, it maps the video, CTA and media assets itself,
 * inside the returned lambda, from the raw ad data.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideo
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideoData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdVisualRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAsset.NativeVideoAsset
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdData as XenossNativeAdData

/**
 * Maps NativeAdData to the template 'nativeMediumVideo'.
 */
internal fun NativeMediumVideoAdContent(
    videoRenderer: AdVisualRenderer,
    videoAsset: NativeVideoAsset,
    onAssetIdClick: (Int) -> Unit,
    headlineAsset: NativeAdData.Title,
    adData: XenossNativeAdData,
    callToActionAsset: NativeAdData.Icon2,
    privacyAsset: NativeAdData.CallToAction,
    showPrivacy: Boolean,
    onPrivacyClick: () -> Unit
): @Composable (Modifier) -> Unit {
    // On every composition the video asset is mapped with onAssetIdClick and paired with the
    // renderer, which the provider starts before building this content.
    return { modifier ->
        val vastAdContent = NativeMediumVideoData.VastAdContent(
            videoRenderer,
            NativeAdTemplateMapper.createVideoAsset(videoAsset, onAssetIdClick)
        )
        // CTA and media assets are re-derived from adData here and may be null; the privacy
        // callback is dropped unless showPrivacy is true.
        NativeMediumVideo(
            modifier,
            NativeMediumVideoData(
                vastAdContent,
                headlineAsset,
                NativeAdTemplateMapper.createCtaAsset(adData, onAssetIdClick),
                callToActionAsset,
                NativeAdTemplateMapper.createMediaAsset(adData, onAssetIdClick),
                privacyAsset,
                if (showPrivacy) onPrivacyClick else null,
                NullAssetClickAction(onAssetIdClick)
            )
        )
    }
}
