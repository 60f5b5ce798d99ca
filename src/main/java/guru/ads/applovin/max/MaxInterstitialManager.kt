/*
 * Owns one MAX interstitial for an ad unit and forwards its ad and revenue callbacks to an
 * optional Listener. On a load failure it reports only the string the SDK passes in, not the
 * error. The interstitial is created lazily from the weakly held activity, and
 * InterstitialBidCallback starts its loads through interstitialAd.
 */
package guru.ads.applovin.max

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class MaxInterstitialManager(
    val activityRef: WeakReference<Activity>,
    val adUnitId: String,
    var listener: Listener?,
    val placement: String?
) : MaxAdListener,
    MaxAdRevenueListener {

    /**
     * Created on first access, with this manager registered as both the ad listener and the
     * revenue listener; if the activity has already been collected, a null activity is passed to
     * the constructor.
     */
    val interstitialAd: MaxInterstitialAd by lazy {
        MaxInterstitialAd(adUnitId, activityRef.get()).apply {
            setListener(this@MaxInterstitialManager)
            setRevenueListener(this@MaxInterstitialManager)
        }
    }
    val firstLoad = AtomicBoolean(true)

    override fun onAdLoadFailed(placement: String?, error: MaxError?) {
        System.currentTimeMillis()
        listener?.onLoadFailed(placement)
    }

    override fun onAdLoaded(ad: MaxAd?) {
        System.currentTimeMillis()
        listener?.onAdLoaded()
    }

    override fun onAdClicked(ad: MaxAd?) {
        listener?.onAdClicked()
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        listener?.onDisplayFailed()
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        listener?.onAdDisplayed()
    }

    override fun onAdHidden(ad: MaxAd?) {
        listener?.onAdHidden3()
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        listener?.onRevenuePaid()
    }

    interface Listener {
        fun onAdLoaded()
        fun onLoadFailed(placement: String?)
        fun onAdDisplayed()
        fun onDisplayFailed()
        fun onAdClicked()
        fun onAdHidden3()
        fun onRevenuePaid()
    }
}
