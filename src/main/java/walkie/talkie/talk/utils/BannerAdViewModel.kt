/*
 * Holds one process-wide MaxBannerAd that screens place into their own FrameLayout. loadAd
 * attaches the banner's view and starts a load, through an Amazon APS bid when possible;
 * showBannerAd makes it visible and restarts auto refresh, detachBannerAd stops refresh and
 * removes it, and destroyBannerAd releases it. The class's own listener callbacks are empty;
 * analytics go through the nested listener in adListener.
 */
package walkie.talkie.talk.utils

import android.view.View
import android.widget.FrameLayout
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdSize
import guru.ads.applovin.max.AdViewBidCallback
import guru.ads.applovin.max.AmazonBidCallback
import walkie.talkie.talk.EventTracker

class BannerAdViewModel : guru.ads.applovin.max.MaxBannerAd.Listener {

    companion object BannerAdViewModelCompanion {
        /**
         * Default lazy is synchronized, so concurrent first access still creates one shared
         * instance.
         */
        private val instanceLazy: Lazy<BannerAdViewModel> = lazy { BannerAdViewModel() }
        @JvmStatic
        val instance: BannerAdViewModel
                get() = instanceLazy.value
    }

    /**
     * Logs banner callbacks as EventTracker events; this class only exposes it.
     */
    val adListener: BannerAdAnalyticsListener =
        BannerAdAnalyticsListener()
    /**
     * Shared banner assigned from outside; each method here does nothing while it is null.
     */
    var bannerAd: guru.ads.applovin.max.MaxBannerAd? = null

    fun attachBannerAd(view: FrameLayout) {
        val mBannerAd = bannerAd
        if (mBannerAd == null) {
            timber.log.Timber.i("BannerViewModel_attachBannerAd mBannerAd is null")
            return
        }
        mBannerAd.attachTo(view)
        timber.log.Timber.i("BannerViewModel_attachBannerAd")
    }

    /**
     * Attaches the banner to view, then loads it: through the APS bid when APS is ready and a slot is
     * set (AdViewBidCallback loads it once the bid answers), else directly.
     */
    fun loadAd(view: FrameLayout) {
        attachBannerAd(view)
        val mBannerAd = bannerAd ?: return
        val slotId = mBannerAd.placement
        // Bids through APS only when the SDK is initialized and the banner has a non-blank
        // placement, which serves as the APS slot id; otherwise the MAX view loads by itself.
        if (AdRegistration.isInitialized() && slotId != null && !slotId.isBlank()) {
            val request = DTBAdRequest()
            // 320x50 is the standard phone banner size.
            request.setSizes(DTBAdSize(320, 50, slotId))
            request.loadAd(AmazonBidCallback(AdViewBidCallback(mBannerAd, true)))
        } else {
            mBannerAd.adView.loadAd()
        }
        timber.log.Timber.i("BannerViewModel_loadAd")
    }

    fun detachBannerAd(view: FrameLayout) {
        val mBannerAd = bannerAd
        if (mBannerAd == null) {
            timber.log.Timber.i("BannerViewModel_detachBannerAd mBannerAd is null")
            return
        }
        // Only a banner whose view is a direct child of this container is stopped and removed;
        // passing another container leaves it running.
        if (view.indexOfChild(mBannerAd.adView) != -1) {
            // Stops auto refreshing
            mBannerAd.adView.stopAutoRefresh()
            view.removeView(mBannerAd.adView)
        }
        timber.log.Timber.i("BannerViewModel_detachBannerAd")
    }

    fun showBannerAd() {
        val mBannerAd = bannerAd
        if (mBannerAd == null) {
            timber.log.Timber.i("BannerViewModel_loadAd mBannerAd is null")
            return
        }
        // Undoes detachBannerAd's stopAutoRefresh and makes the view visible again.
        mBannerAd.adView.apply {
            visibility = View.VISIBLE
            startAutoRefresh()
        }
        timber.log.Timber.i("BannerViewModel_showAd")
    }

    /** Destroys the shared banner; the next ads init builds a new one. */
    fun destroyBannerAd() {
        // Null-safe on both the banner and its view, so a second call does nothing.
        bannerAd?.adView?.destroy()
        bannerAd = null
    }

    override fun onDisplayFailed() {
    }

    override fun onAdExpanded2() {
    }

    override fun onAdCollapsed2() {
    }

    override fun onRequestStarted() {
    }

    override fun onLoadFailed() {
    }

    override fun onAdHidden2() {
    }

    override fun onRevenuePaid() {
    }

    override fun onAdClicked() {
    }

    override fun onAdDisplayed() {
    }

    override fun onAdLoaded() {
    }

    /**
     * Analytics-only listener: load failures, hides, paid revenue, loads and clicks each log one
     * event name, and the other callbacks do nothing.
     */
    class BannerAdAnalyticsListener : guru.ads.applovin.max.MaxBannerAd.Listener {
        override fun onDisplayFailed() {
        }

        override fun onAdExpanded2() {
        }

        override fun onAdCollapsed2() {
        }

        override fun onRequestStarted() {
        }

        override fun onLoadFailed() {
            EventTracker.logEvent("ads_failed")
        }

        override fun onAdHidden2() {
            EventTracker.logEvent("ads_close")
        }

        override fun onRevenuePaid() {
            EventTracker.logEvent("ads_imp")
        }

        override fun onAdLoaded() {
            EventTracker.logEvent("ads_loaded")
        }

        override fun onAdDisplayed() {
        }

        override fun onAdClicked() {
            EventTracker.logEvent("ads_clk")
        }

    }
}
