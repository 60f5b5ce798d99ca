/*
 * Builds a ComposeView for a native image ad using the nativeMediumImage template. Assets are
 * mapped from the ad data by createImageAsset and NativeAdTemplateMapper, combined into a
 * composable by NativeMediumImageAdContent, then hosted by createComposeView inside MaterialTheme
 * at full size.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ClickAssetRef
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ExtraAssetRef
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ImageAssetRef
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.NativeAdClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdData as XenossNativeAdData

/** Native medium image ad view provider. */
public class NativeMediumImageAdViewProvider: NativeAdViewFactory {

    public override fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: UserEventBuilderService,
        nativeAdData: XenossNativeAdData,
        onAssetIdClick: ImageAssetRef,
        clickHandler: NativeAdClickHandler,
        privacyEnabled: Boolean,
        onPrivacyClick: ClickAssetRef,
        onEvent: ExtraAssetRef
    ): ComposeView? {
        // If any of these first four mappings returns null, the whole view is abandoned with null;
        // the CTA and media results below may be null and are passed on as they are.
        val titleAsset = createImageAsset(nativeAdData, onAssetIdClick) ?: return null
        val bodyAsset = NativeAdTemplateMapper.createBodyAsset(nativeAdData, onAssetIdClick) ?: return null
        val headline = NativeAdTemplateMapper.createTitleAsset(nativeAdData, onAssetIdClick) ?: return null
        val onAssetClick = NativeAdTemplateMapper.createAssetClickAction(nativeAdData, onAssetIdClick) ?: return null
        val mediaAsset = NativeAdTemplateMapper.createCtaAsset(nativeAdData, onAssetIdClick)
        val mediaAsset2 = NativeAdTemplateMapper.createMediaAsset(nativeAdData, onAssetIdClick)
        // The privacy callback reaches the template only when privacy is enabled; otherwise the
        // template gets null.
        val onPrivacyClick = if (privacyEnabled) onPrivacyClick else null
        // Arguments bind by parameter name, not by local name: image goes to iconAsset, body to
        // headlineAsset, CTA to bodyAsset, title to callToActionAsset, media to ratingAsset and
        // the click action to mediaAsset.
        val content = NativeMediumImageAdContent(
            iconAsset = titleAsset,
            headlineAsset = bodyAsset,
            bodyAsset = mediaAsset,
            callToActionAsset = headline,
            ratingAsset = mediaAsset2,
            mediaAsset = onAssetClick,
            onPrivacyClick = onPrivacyClick,
            onAssetClick = NullAssetClickAction(onAssetIdClick)
        )
        return createComposeView(activity, content)
    }

    /**
     * No renderer or scope is kept between calls, so there is nothing to release.
     */
    public override fun destroy() {}
}
