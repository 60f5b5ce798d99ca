/*
 * Owns the MAX rewarded ad for an ad unit and relays its ad, reward, video and revenue callbacks
 * to an optional Listener. Load results also report the milliseconds elapsed since loadStartTime,
 * which a caller has to set before each load. RewardedBidCallback uses rewardedAd to start the
 * loads.
 */
package guru.ads.applovin.max

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class RewardedAdManager(
    val activityRef: WeakReference<Activity>,
    val adUnitId: String,
    var listener: Listener?,
    val placement: String?
) : MaxRewardedAdListener, MaxAdRevenueListener {

    /**
     * Fetched from MaxRewardedAd.getInstance on first access, which also registers this manager as
     * its ad listener and revenue listener.
     */
    val rewardedAd: MaxRewardedAd by lazy {
        MaxRewardedAd.getInstance(adUnitId, activityRef.get()).apply {
            setListener(this@RewardedAdManager)
            setRevenueListener(this@RewardedAdManager)
        }
    }
    /**
     * Holds the epoch milliseconds at which the current load started; no code in this class sets
     * it, so while it stays 0 the reported duration is the whole current epoch time rather than a
     * load time.
     */
    var loadStartTime = 0L

    val firstLoad = AtomicBoolean(true)

    /**
     * Example: with loadStartTime at 1_000_000 and a failure at 1_002_500, libSide is 2500 ms; the
     * SDK error is passed through unchanged.
     */
    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        listener?.onLoadFailed(
            adUnitId,
            System.currentTimeMillis() - loadStartTime,
            error
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        listener?.onDisplayFailed()
    }

    override fun onUserRewarded(ad: MaxAd?, reward: MaxReward?) {
        listener?.onUserRewarded2()
    }

    override fun onAdLoaded(ad: MaxAd?) {
        listener?.onLoaded(ad, System.currentTimeMillis() - loadStartTime)
    }

    override fun onAdClicked(ad: MaxAd?) {
        listener?.onAdClicked(ad)
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        listener?.onAdDisplayed()
    }

    override fun onAdHidden(ad: MaxAd?) {
        listener?.onAdHidden(ad)
    }

    override fun onAdRevenuePaid(ad: MaxAd?) {
        listener?.onRevenuePaid()
    }

    override fun onRewardedVideoStarted(ad: MaxAd?) {
        listener?.onRewardedVideoStarted(ad)
    }

    override fun onRewardedVideoCompleted(ad: MaxAd?) {
        listener?.onRewardedVideoCompleted()
    }

    interface Listener {
        fun onLoadFailed(adUnitId: String?, libSide: Long, error: MaxError?)
        fun onDisplayFailed()
        fun onUserRewarded2()
        fun onLoaded(ad: MaxAd?, libSide: Long)
        fun onAdClicked(ad: MaxAd?)
        fun onAdDisplayed()
        fun onAdHidden(ad: MaxAd?)
        fun onRevenuePaid()
        fun onRewardedVideoStarted(ad: MaxAd?)
        fun onRewardedVideoCompleted()
    }
}
