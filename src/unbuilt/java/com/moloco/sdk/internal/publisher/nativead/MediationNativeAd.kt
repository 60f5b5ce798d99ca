/*
 * Exposes a native ad for mediation: loading goes to a PublisherNativeAdLoader that runs in this
 * object's main scope, and asset properties read the current nativeAd wrapper on every access,
 * returning null while it is unset. Clicks from the icon, main image, video or whole ad all pass
 * through handleClick, which notifies listeners only when the wrapper accepts the click. The video
 * view and its renderer are built on first read and cached until clearState. destroy cancels the
 * scope, then clearState releases video resources and nulls the shared state fields.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity
import android.view.View
import com.moloco.sdk.internal.ortb.model.OrtbModel
import com.moloco.sdk.internal.publisher.AdShowListener
import com.moloco.sdk.internal.publisher.PublisherAd
import com.moloco.sdk.internal.publisher.PublisherNativeAdLoader
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createClickHandler
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createCtaAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createIconAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createMediaAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createRatingAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createSponsoredAsset
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.createTitleAsset
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeAdData
import com.moloco.sdk.internal.services.AppLifecycleTracker
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.createAdInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererDependencies
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererServices
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdWrapper
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdRendererFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

internal class MediationNativeAd(
    internal val activity: Activity,
    internal val appLifecycleTrackerService: AppLifecycleTracker,
    internal val customUserEventService: UserEventBuilderService,
    private val audioService: AudioService,
    private val placementName: String,
    adRendererServices: AdRendererServices,
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
) : NativeAdForMediation {

    internal val externalLinkHandler: AdRendererDependencies = adRendererServices

    /**
     * Cancelled in destroy; after that, coroutines the loader started in it stop and new ones do
     * not run.
     */
    private val scope = MainScope()

    /**
     * Declared before the state fields below, so a value written to them while the loader and
     * recreator are being constructed would be reset to null by their initializers.
     */
    private val adLoader = PublisherNativeAdLoader(
        scope = scope,
        placementName = placementName,
        nativeAdRecreator = XenossNativeAdRecreator(receiver = this),
    )

    /**
     * Within this class only video assigns vastAd and videoView; clearState sets every field from
     * here to publisherAd back to null.
     */
    var vastAd: AdRenderer? = null
    var videoView: VideoContainerView? = null
    var videoScope: CoroutineScope? = null
    var nativeAd: NativeAdWrapper? = null
    var adShowListener: AdShowListener? = null
    var ortbModel: OrtbModel? = null
    var publisherAd: PublisherAd? = null

    override var interactionListener: NativeAdForMediation.InteractionListener? = null

    override val isLoaded: Boolean
        get() = adLoader.isLoaded

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        adLoader.load(bidResponseJson, listener)
    }

    /**
     * Records the impression, then tells the mediation listener and the show listener; each call
     * repeats all three, even when nativeAd is null.
     */
    override fun handleImpression() {
        nativeAd?.recordImpression()
        interactionListener?.onImpressionHandled()
        adShowListener?.onAdShowSuccess(createAdInfo(placementName))
    }

    /**
     * The scope is cancelled before state is cleared; interactionListener is dropped only here,
     * because clearState leaves it set.
     */
    override fun destroy() {
        scope.cancel()
        clearState()
        interactionListener = null
    }

    /**
     * Icon, main image and video clicks pass the fixed ids 0, 1 and 3 to the wrapper, while a
     * general ad click passes null.
     */
    override fun handleIconClick() {
        handleClick(0)
    }

    override fun handleMainImageClick() {
        handleClick(1)
    }

    override fun handleGeneralAdClick() {
        handleClick(clickId = null)
    }

    /**
     * Like the getters below, this rebuilds the asset from adData on each read; the empty lambdas
     * are supplied because only the text, uri or value is used.
     */
    override val callToActionText: String?
        get() = nativeAd?.assets?.adData?.createCtaAsset { }?.text

    // The description is read from data asset 6.
    override val description: String?
        get() = nativeAd?.assets?.adData?.let { adData ->
            adData.dataAssets[6]?.let { dataAsset ->
                NativeAdData.Text(dataAsset.value, dataAsset.createClickHandler { })
            }
        }?.text

    override val iconUri: String?
        get() = nativeAd?.assets?.adData?.createIconAsset { }?.uri

    override val mainImageUri: String?
        get() = nativeAd?.assets?.adData?.createMediaAsset { }?.uri

    /**
     * Maps the rating asset value directly to a Float, e.g. 2 gives 2.0 and 4 gives 4.0.
     */
    override val rating: Float?
        get() = nativeAd?.assets?.adData?.createRatingAsset { }?.value?.toFloat()

    override val sponsorText: String?
        get() = nativeAd?.assets?.adData?.createSponsoredAsset { }?.text

    override val title: String?
        get() = nativeAd?.assets?.adData?.createTitleAsset { }?.text

    /**
     * On the first read that finds a video asset at key 3, the renderer is created with the mute
     * state of that moment, stored, prepared and wrapped; later reads return the cached view, and
     * without such an asset null is returned and the build is tried again next read.
     */
    override val video: View?
        get() = videoView ?: nativeAd?.assets?.adData?.videoAssets?.get(3)?.vastAd?.let { nativeAdVast ->
            val adRenderer = AdRendererFactory.create(
                nativeAdVast,
                externalLinkHandler,
                activity,
                customUserEventService,
                audioService.isMuted(),
                false,
                0,
                false,
                false,
                0,
            )
            vastAd = adRenderer
            adRenderer.prepare()
            VideoContainerView(
                context = activity,
                nativeVastAd = adRenderer,
                onClick = { handleClick(clickId = 3) },
            ).also { videoView = it }
        }

    /**
     * Does nothing without a wrapper; the listeners hear of a click only when the wrapper's
     * onClick returns true.
     */
    private fun handleClick(clickId: Int?) {
        nativeAd?.let { adWrapper ->
            val result = adWrapper.onClick(clickId = clickId)
            if (result) {
                interactionListener?.onGeneralClickHandled()
                adShowListener?.onAdClicked(createAdInfo(placementName))
            }
        }
    }

    /**
     * Views are emptied and the Compose composition disposed before the container is dropped, then
     * the renderer is destroyed and the video scope cancelled; a later read of video can build a
     * fresh view.
     */
    internal fun clearState() {
        videoView?.let { videoContainer ->
            videoContainer.removeAllViews()
            videoContainer.composeView?.disposeComposition()
            videoContainer.composeView = null
        }
        videoView = null

        vastAd?.destroy()
        vastAd = null

        videoScope?.cancel()
        videoScope = null

        nativeAd = null
        adShowListener = null
        ortbModel = null
        publisherAd = null
    }

}
