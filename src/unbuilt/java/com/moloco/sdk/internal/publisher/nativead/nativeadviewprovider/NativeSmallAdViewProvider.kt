/*
 * Builds a Compose view showing the NativeSmall template from a NativeAdData, or returns no view
 * when a required asset is missing. createNativeAdView first runs the mapper functions once, then
 * captures their results in a composable lambda that it hands to createComposeView, so
 * recomposition reuses those values instead of looking assets up again.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmall
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdData
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdHandlers
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

internal class NativeSmallAdViewProvider : NativeAdViewFactory {
    /**
     * The class keeps no state of its own, so there is nothing to release.
     */
    override fun destroy() {}

    override fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: UserEventBuilderService,
        nativeAdData: NativeAdData,
        externalLinkHandler: NativeAdHandlers.ImageAssetRef,
        clickHandler: NativeAdHandlers.NativeAdClickHandler,
        customTheme: Boolean,
        dataCollectionClickHandler: NativeAdHandlers.ClickAssetRef,
        adChoicesClickHandler: NativeAdHandlers.ExtraAssetRef
    ): ComposeView? {
        // The first three lookups are required: if any yields null, the method returns null before
        // building anything, while icon and rating below may be null and are passed through as
        // they are.
        val title = createTitleAsset(nativeAdData, externalLinkHandler) ?: return null
        val titleDescription = createBodyAsset(nativeAdData, externalLinkHandler) ?: return null
        val callToAction = createCtaAsset(nativeAdData, externalLinkHandler) ?: return null
        val icon = createIconAsset(nativeAdData, externalLinkHandler)
        val rating = createMediaAsset(nativeAdData, externalLinkHandler)
        // The data-collection handler reaches the template only when customTheme is true;
        // otherwise techCompanyInfo is null.
        val techCompanyInfo = if (customTheme) dataCollectionClickHandler else null
        // Dismissing calls the external link handler with null instead of an asset id.
        val dismissAction = { externalLinkHandler(null) }

        // The modifier given to the lambda is passed straight to NativeSmall, and the template
        // data is built from the values captured above.
        val content: @Composable (modifier: Modifier) -> Unit =
            {
                NativeSmall(
                    modifier = it,
                    adData = TemplateAdData(
                        icon = icon,
                        title = title,
                        titleDescription = titleDescription,
                        callToAction = callToAction,
                        rating = rating,
                        techCompanyInfo = techCompanyInfo,
                        dismissAction = dismissAction
                    )
                )
            }
        return createComposeView(activity, content)
    }
}
