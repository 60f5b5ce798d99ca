/*
 * Shows an AppLovin MAX app-open ad when the whole app comes back to the foreground, and keeps one
 * ad loaded. The constructor registers for process lifecycle events and starts the first load, and
 * the ad callbacks record load and show times and reload after the ad is hidden or fails to
 * display. onStop puts a full-screen loading view over the top BaseActivity and notes the stop
 * time. onStart then either shows the ad and schedules AppOpenDismissHandler three seconds later,
 * or reloads and removes the overlay. The overlay view and the timer disposable are shared, and
 * every updateLoadingView call cancels the pending timer.
 */
package walkie.talkie.talk

import android.app.Activity
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.databinding.LayoutLoadingAppopenBinding
import walkie.talkie.talk.repository.local.LocalPreferences

class MaxAppOpenManager(application: WalkieApplication) : LifecycleObserver, MaxAdListener {
    var appOpenAd: MaxAppOpenAd? = null
    var application: WalkieApplication? = null
    /**
     * Wall-clock milliseconds of the last successful load, checked against a four-hour freshness
     * window in onStart.
     */
    var lastAdLoadTime: Long = 0
    /**
     * Elapsed-realtime milliseconds of the last onStop; it stays 0 until the first stop, so the
     * first start never shows an ad.
     */
    var lastStopTime: Long = 0
    /**
     * The pending three-second timer started after showAd; it is disposed before it is replaced
     * and whenever the loading view is updated.
     */
    var disposable: Disposable? = null
    /**
     * Inflated once from the application context and reused, which is why updateLoadingView
     * detaches it from any old parent before adding it again.
     */
    val loadingViewLazy = kotlin.lazy {
        LayoutLoadingAppopenBinding.inflate(LayoutInflater.from(this.application)).root
    }

    init {
        // Process-level ON_START and ON_STOP fire when the app as a whole enters or leaves the
        // foreground, not on each activity switch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        this.application = application

        // The manager is the ad's listener, and loading starts at once so an ad can be ready by
        // the first return to the foreground.
        appOpenAd = MaxAppOpenAd("YOUR_MAX_AD_UNIT_ID", application.applicationContext).apply {
            setListener(this@MaxAppOpenManager)
            loadAd()
        }
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdDisplayed(ad: MaxAd?) {
        timber.log.Timber.tag("MaxAppOpenManager").d("showAdIfReady_onAdDisplayed")
        // Read in onStart to enforce the minimum gap between shows.
        LocalPreferences.putLong("open_ads_show_time", System.currentTimeMillis())
    }

    override fun onAdHidden(ad: MaxAd?) {
        // Reloads at once so the next return to the foreground has a fresh ad, then removes the
        // overlay.
        appOpenAd?.loadAd()
        timber.log.Timber.tag("MaxAppOpenManager").d("showAdIfReady_onAdHidden")
        updateLoadingView(isAdd = false)
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
        appOpenAd?.loadAd()
    }

    override fun onAdLoaded(ad: MaxAd?) {
        timber.log.Timber.tag("MaxAppOpenManager").d("onAdLoaded")
        lastAdLoadTime = Date().time
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        timber.log.Timber.tag("MaxAppOpenManager").d("onAdLoadFailed")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        timber.log.Timber.tag("MaxAppOpenManager").d("Lifecycle_onStart")
        // Does nothing until the AppLovin SDK reports that it is initialized.
        if (appOpenAd != null && AppLovinSdk.getInstance(application).isInitialized) {
            val currentTime = SystemClock.elapsedRealtime()
            // Every condition must hold: the ad is ready; it was loaded less than 4 hours
            // (14,400,000 ms) ago; the last show was more than open_ads_interval minutes ago (an
            // interval of 5 needs more than 300,000 ms, and the default of 0 accepts any gap); the
            // user is not ad-free; and is_first_open is false, which an unset key never is because
            // it defaults to true.
            val canShowOpenAd =
                appOpenAd!!.isReady && (Date().time - lastAdLoadTime < 4 * 60 * 60 * 1000) && (abs(
                    LocalPreferences.getLong("open_ads_show_time", 0L)
                        .minus(System.currentTimeMillis())
                ) > 60 * 1000 * LocalPreferences.getLong("open_ads_interval", 0L)) && (!LocalPreferences.isAdFree()) && (!LocalPreferences.getBoolean(
                    "is_first_open",
                    true
                ))
            // Also needs more than 30 s in the background, e.g. stopped at 100,000 ms and started
            // at 125,000 ms is 25 s, so the else branch runs.
            if (canShowOpenAd && lastStopTime > 0 && currentTime - lastStopTime > 30000) {
                appOpenAd!!.showAd()

                // Cancels any earlier timer so only one dismiss handler is pending.
                disposable?.let { if (!it.isDisposed) it.dispose() }
                // After three seconds, AppOpenDismissHandler runs on the main thread with this
                // manager, and any error goes to LogErrorFunction.
                disposable = Flowable.timer(3, TimeUnit.SECONDS, Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(AppOpenDismissHandler(this), LogErrorFunction)

                timber.log.Timber.tag("MaxAppOpenManager").d("showAdIfReady_showAd")
            } else {
                // Nothing is shown, so the overlay added in onStop is removed here.
                appOpenAd!!.loadAd()
                updateLoadingView(isAdd = false)
                timber.log.Timber.tag("MaxAppOpenManager").d("showAdIfReady_loadAd")
            }
        }
    }


    /**
     * Cancels the pending timer first and then detaches the shared view. When isAdd is true, it
     * attaches the view full-screen to the decor view of the last BaseActivity in
     * application.activities. Any exception is logged rather than thrown.
     */
    fun updateLoadingView(isAdd: Boolean) {
        try {
            val loadingView = loadingViewLazy.value
            disposable?.let {
                if (!it.isDisposed) it.dispose()
            }
            val viewParent = loadingView.parent
            (viewParent as? ViewGroup)?.also { parent ->
                parent.removeView(loadingView)
            }
            if (isAdd) {
                // Takes the last entry that is a BaseActivity; if there is none, the elvis return
                // below leaves the view detached and skips the log line.
                val topActivity = application?.activities?.findLast {
                    it is BaseActivity<*>
                } as? Activity
                val decorView = topActivity?.window?.decorView
                (decorView as? ViewGroup)?.also { contentViewGroup ->
                    contentViewGroup.addView(
                        loadingView, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                } ?: return
            }
            timber.log.Timber.tag("MaxAppOpenManager").d("updateAppOpenLoadingView isAdd:${isAdd}")
        } catch (ex: Exception) {
            timber.log.Timber.tag("MaxAppOpenManager").e(ex)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        timber.log.Timber.tag("MaxAppOpenManager").d("Lifecycle_onStop")
        // Covers the top BaseActivity while the app is in the background, so the screen does not
        // flash before a possible ad in onStart.
        updateLoadingView(isAdd = true)
        lastStopTime = SystemClock.elapsedRealtime()
    }
}
