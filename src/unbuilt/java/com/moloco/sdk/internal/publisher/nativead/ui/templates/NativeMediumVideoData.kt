/*
 * Bundles what the medium video template needs: the shared NativeAdData fields plus a
 * VastAdContent holding the video model and its click handler. It holds data only and passes the
 * common fields straight to the base class.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.AssetClickAction
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NullAssetClickAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdViewModel

internal class NativeMediumVideoData(
    val content: VastAdContent,
    title: NativeAdData.Title,
    body: NativeAdData.Title?,
    icon: NativeAdData.Icon2,
    rating: NativeAdData.Rating?,
    cta: NativeAdData.CallToAction,
    onClick: (() -> Unit)?,
    onDismiss: NullAssetClickAction?,
) : NativeAdData(title, body, icon, rating, cta, onClick, onDismiss) {
    /**
     * Takes a VastAdRenderer and an AssetClickAction, and exposes them as the VastAdViewModel and
     * nullable function types that the player's Render call and withOptionalClick use.
     */
    internal class VastAdContent(
        vastAdViewModel: VastAdRenderer,
        onClick: AssetClickAction?
    ) {
        val vastAd: VastAdViewModel = vastAdViewModel
        val onClick: (() -> Unit)? = onClick
    }
}
