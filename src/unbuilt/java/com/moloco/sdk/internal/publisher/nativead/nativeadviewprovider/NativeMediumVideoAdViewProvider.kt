/*
 * Builds a ComposeView for a native video ad and owns the renderer that plays it. Each create call
 * maps text assets, tears down any earlier renderer, then creates and starts a new one for the
 * video under asset id 3. Its render states are forwarded to the callbacks through
 * NativeMediumVideoRenderCollector until destroy releases the renderer and cancels the collecting
 * scope.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererServices
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ClickAssetRef
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ExtraAssetRef
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.ImageAssetRef
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdCallbacks.NativeAdClickHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRendererFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdData as XenossNativeAdData

public class NativeMediumVideoAdViewProvider(
    private val rendererServices: AdRendererServices,
) : NativeAdViewFactory {

    /**
     * Main-thread scope that collects the renderer's state flow; a new one is made per view and
     * cancelled in destroy.
     */
    private var renderJob: CoroutineScope? = null

    private var adRenderer: AdRenderer? = null

    /**
     * The renderer is destroyed before the scope is cancelled; both fields are nulled, so a second
     * call does nothing.
     */
    public override fun destroy() {
        adRenderer?.destroy()
        adRenderer = null
        renderJob?.cancel()
        renderJob = null
    }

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
        // These early returns come before destroy(), so when mapping fails the renderer of a
        // previously created view keeps running.
        val bodyAsset = NativeAdTemplateMapper.createBodyAsset(nativeAdData, onAssetIdClick) ?: return null
        val titleAsset = NativeAdTemplateMapper.createTitleAsset(nativeAdData, onAssetIdClick) ?: return null
        val ctaAsset = NativeAdTemplateMapper.createAssetClickAction(nativeAdData, onAssetIdClick) ?: return null

        // The video is stored under asset id 3.
        val videoAsset = nativeAdData.videos[3] ?: return null

        // Only one renderer and scope live per provider, so creating a new view ends the previous
        // view's playback and state collection.
        destroy()
        renderJob = MainScope()
        val renderer = AdRendererFactory.create(
            videoAsset.vastAd,
            rendererServices,
            activity,
            customUserEventBuilderService,
            true,
            false,
            0,
            false,
            false,
            0,
        )

        adRenderer = renderer
        // Render states for asset 3 are reported to onEvent, and playback changes to clickHandler
        // as a Boolean.
        val collector = NativeMediumVideoRenderCollector(
            onAssetIdClick = onEvent,
            assetId = 3,
            onPlaybackChanged = clickHandler,
        )
        // renderJob was assigned just above, so the non-null assertion holds; collection lasts
        // until destroy cancels the scope.
        renderer.renderState.onEach {
            collector.emit(it)
        }.launchIn(renderJob!!)
        renderer.start()

        // Passed by parameter name: body becomes the headline, title the callToActionAsset and the
        // click action the privacyAsset.
        val content = NativeMediumVideoAdContent(
            videoRenderer = renderer,
            videoAsset = videoAsset,
            onAssetIdClick = onAssetIdClick,
            headlineAsset = bodyAsset,
            adData = nativeAdData,
            callToActionAsset = titleAsset,
            privacyAsset = ctaAsset,
            showPrivacy = privacyEnabled,
            onPrivacyClick = onPrivacyClick,
        )
        return createComposeView(
            activity,
            content
        )
    }
}
