/*
 * Hosts a PublisherBannerAd as a NativeBanner: the banner is created, added to fill this view, and
 * loading, loaded state, show listener and shown state all delegate to it. For each bid the banner
 * asks for a renderer, which is a NativeAdRenderer built from the bid markup, the config's view
 * provider and link handler, with the bid price substituted by BannerAuctionPriceSubstitutor.
 * destroy tears the banner down and then detaches it.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity
import android.view.ViewGroup
import com.moloco.sdk.internal.publisher.PublisherBannerAd
import com.moloco.sdk.internal.services.AppLifecycleTracker
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererDependencies
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererServices
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService

internal class NativeBannerView(
    activity: Activity,
    appLifecycleTrackerService: AppLifecycleTracker,
    customUserEventBuilderService: UserEventBuilderService,
    placementName: String,
    muted: Boolean,
    config: NativeBannerConfig,
) : NativeBanner(activity) {
    private val requirements = config.requirements

    /**
     * The lambda's own activity parameter shadows the constructor's, so the renderer gets the
     * activity the banner passes in.
     */
    private val bannerAd = PublisherBannerAd(
        activity = activity,
        appLifecycleTracker = appLifecycleTrackerService,
        customUserEventBuilderService = customUserEventBuilderService,
        placementName = placementName,
        muted = muted,
        createAdRenderer = { activity, customUsrEvtSrv, bid ->
            NativeAdRenderer(
                activity = activity,
                customUserEventBuilderService = customUsrEvtSrv,
                adm = bid.adm,
                nativeAdViewProvider = config.viewProvider,
                externalLinkHandler = config.externalLinkHandler,
                replacementFunction = BannerAuctionPriceSubstitutor(bid.price),
            )
        },
        listener = ::createNativeBannerAdShowListener,
    ).also {
        // Attached during construction with MATCH_PARENT in both directions, so the banner fills
        // this view.
        addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The banner is destroyed before it is detached from this view.
     */
    override fun destroy() {
        bannerAd.destroy()
        removeView(bannerAd)
    }

    /**
     * Loaded state comes from the banner's loader rather than the banner itself.
     */
    override val isLoaded: Boolean
        get() = bannerAd.adLoader.isLoaded

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        bannerAd.load(bidResponseJson, listener)
    }

    /**
     * The show listener of the underlying banner ad.
     */
    override var adShowListener: BannerAdShowListener?
        get() = bannerAd.adShowListener
        set(value) {
            bannerAd.adShowListener = value
        }

    /**
     * Returns the ORTB request requirements of the native ad.
     */
    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements
        get() = requirements

    override val isViewShown
        get() = bannerAd.isViewShown

    /**
     * Takes the services as AdRendererServices but exposes them only through the
     * AdRendererDependencies type that NativeAdRenderer receives.
     */
    class NativeBannerConfig(
        val viewProvider: NativeAdViewFactory,
        externalLinkHandler: AdRendererServices,
        val requirements: NativeAdOrtbRequestRequirements.Requirements,
    ) {
        val externalLinkHandler: AdRendererDependencies = externalLinkHandler
    }
}
