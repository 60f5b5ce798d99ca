/*
 * Wraps a MAX banner view for one ad unit and relays its ad, request and revenue callbacks to an
 * optional Listener. The view is built lazily on first access to adView, registering this object
 * as all three listeners and sizing it to the adaptive banner height. attachTo puts that view into
 * a container, and AdViewBidCallback uses the same adView to load it. The activity is held only
 * weakly, so it must still be reachable when adView is first touched.
 */
package guru.ads.applovin.max

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import java.lang.ref.WeakReference

class MaxBannerAd(
    val activityRef: WeakReference<Activity>,
    val adUnitId: String,
    var listener: Listener?,
    val placement: String?
) : MaxAdViewAdListener, MaxAdRequestListener, MaxAdRevenueListener {

    /**
     * Created once, on first access; the pixel height uses a non-null assertion on
     * activityRef.get(), so the activity must still be reachable at that moment.
     */
    val adView: MaxAdView by lazy {
        MaxAdView(adUnitId, activityRef.get()?.applicationContext).apply {
            setListener(this@MaxBannerAd)
            setRequestListener(this@MaxBannerAd)
            setRevenueListener(this@MaxBannerAd)
            // The height comes from the adaptive banner size for the activity, in dp, and is
            // converted to pixels, while the width fills the parent.
            val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activityRef.get()).height
            val heightPx = AppLovinSdkUtils.dpToPx(activityRef.get()!!.applicationContext, heightDp)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx
            )
            setExtraParameter("adaptive_banner", "true")
        }
    }

    /**
     * Does nothing if the view is already a child of this container; otherwise it first detaches
     * the view from any previous parent, because a View can have only one parent.
     */
    fun attachTo(container: FrameLayout) {
        if (container.indexOfChild(adView) == -1) {
            // Ensure no previous parent
            adView.parent?.let { (it as? android.view.ViewGroup)?.removeView(adView) }
            container.addView(adView)
        }
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        listener?.onDisplayFailed()
        ad?.networkName
        error?.code
        error?.message
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        listener?.onAdDisplayed()
        ad?.networkName
    }

    override fun onAdExpanded(ad: MaxAd?) {
        listener?.onAdExpanded2()
        ad?.networkName
    }

    override fun onAdHidden(ad: MaxAd?) {
        listener?.onAdHidden2()
        ad?.networkName
    }

    override fun onAdLoadFailed(placement: String?, error: MaxError?) {
        listener?.onLoadFailed()
        error?.code
        error?.message
    }

    override fun onAdLoaded(ad: MaxAd?) {
        listener?.onAdLoaded()
        ad?.networkName
        ad?.size?.height
        ad?.size?.width
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        listener?.onRevenuePaid()
        ad?.adUnitId
        ad?.networkName
        ad?.revenue
    }

    override fun onAdClicked(ad: MaxAd?) {
        listener?.onAdClicked()
    }

    override fun onAdCollapsed(ad: MaxAd?) {
        listener?.onAdCollapsed2()
    }

    override fun onAdRequestStarted(placement: String?) {
        listener?.onRequestStarted()
    }

    interface Listener {
        fun onAdLoaded()
        fun onLoadFailed()
        fun onAdDisplayed()
        fun onDisplayFailed()
        fun onAdClicked()
        fun onAdExpanded2()
        fun onAdCollapsed2()
        fun onAdHidden2()
        fun onRevenuePaid()
        fun onRequestStarted()
    }
}
