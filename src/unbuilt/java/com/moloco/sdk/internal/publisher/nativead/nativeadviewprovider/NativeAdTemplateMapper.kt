/*
 * Maps entries of a NativeAdData's asset maps onto TemplateAdData parts, each builder looking up
 * one fixed key and returning null when that key is absent. Clicks go to the caller's
 * onAssetIdClick, which receives the asset id rather than the link.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAsset

// Click action for an asset that has a link, or null otherwise
internal fun createAssetClickAction(
    asset: NativeAsset,
    onAssetIdClick: (Int) -> Unit
): (() -> Unit)? {
    // The lambda captures only asset.id; the link is checked for presence but never passed on.
    return if (asset.link != null) {
        { onAssetIdClick(asset.id) }
    } else null
}

/**
 * Unlike the other builders, the result here always carries a click action, whether or not the
 * asset has a link.
 */
internal fun createIconAsset(
    adData: NativeAdData,
    onAssetIdClick: (Int) -> Unit
): TemplateAdData.CallToAction? = adData.dataAssets[8]?.let { assetId ->
    TemplateAdData.CallToAction(assetId.value) { onAssetIdClick(assetId.id) }
}

internal fun createTitleAsset(
    adData: NativeAdData,
    onAssetIdClick: (Int) -> Unit
): TemplateAdData.Icon2? = adData.imageAssets[0]?.let { asset ->
    TemplateAdData.Icon2(asset.value, createAssetClickAction(asset, onAssetIdClick))
}

internal fun createMediaAsset(
    adData: NativeAdData,
    onAssetIdClick: (Int) -> Unit
): TemplateAdData.Rating? = adData.dataAssets[7]?.let { asset ->
    TemplateAdData.Rating(asset.value.toIntOrNull() ?: 5, createAssetClickAction(asset, onAssetIdClick))
}

internal fun createCtaAsset(
    adData: NativeAdData,
    onAssetIdClick: (Int) -> Unit
): TemplateAdData.Title? = adData.dataAssets[5]?.let { asset ->
    TemplateAdData.Title(asset.value, createAssetClickAction(asset, onAssetIdClick))
}

/**
 * Reads the title asset map, while createCtaAsset builds the same Title type from the data asset
 * map.
 */
internal fun createBodyAsset(
    adData: NativeAdData,
    onAssetIdClick: (Int) -> Unit
): TemplateAdData.Title? =
    adData.titleAssets[4]?.let { asset ->
        TemplateAdData.Title(asset.value, createAssetClickAction(asset, onAssetIdClick))
    }
