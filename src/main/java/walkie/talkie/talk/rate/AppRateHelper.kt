/*
 * Decides when to offer the app rating dialog and then drives the Google Play in-app review.
 * loadConfig fetches remote config, and its listener calls loadRateConfig to overwrite the default
 * thresholds and sets inReviewMatch. prepare requests a ReviewInfo ahead of time. shouldShow
 * compares the thresholds with counters in LocalPreferences, and show opens AppRateDialog. On
 * dismissal, showInAppReview launches the review only if the flag from
 * setNeedShowInAppReviewDialog is on and a ReviewInfo is ready. AtomicBoolean guards stop fetches
 * overlapping, and completion callbacks clear them. One shared instance is reached through the
 * companion.
 */
package walkie.talkie.talk.rate

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import timber.log.Timber
import walkie.talkie.talk.RemoteConfigHolder
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.repository.local.LocalPreferences
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

class AppRateHelper {
    /**
     * 启用google内置评分功能
     */
    private var enabled = true
    /**
     * 多少天用户没评分提醒一次  默认15天
     */
    private var daysBeforeReminding = 15L
    /**
     * 限制用户最多评分提醒次数  默认4次
     */
    private var remindTimes = 4L
    /**
     * 房间必须开够1次
     */
    private var roomCompleted = 1L
    /**
     * 意见反馈邮箱
     */
    private var supportEmail = "feedback@mail.example"

    /**
     * 单位天：重复展示google评分间隔天数
     */
    private var showIarDelayInterval = 2L
    /**
     * 单位天：间隔天数
     */
    private var gapDays = 1L

    /**
     * 审核版本配置为空或与当前版本一致时为 true
     */
    var inReviewMatch = true

    /**
     * Set by prepare and cleared by InitReviewCompleteListener, which is why it is public.
     */
    val initInAppReviewRunning = AtomicBoolean(false)
    private val initRemoteConfigRunning = AtomicBoolean(false)


    /**
     * 显示IAR
     */
    var isShowingInAppReview = AtomicBoolean(false)

    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each key is applied only when present, so absent keys keep their current values. A parse or
     * type error is logged, and fields set before the failing key keep their new values.
     */
    fun loadRateConfig() {
        val configString = RemoteConfigHolder.remoteConfig.getString("rate_intergrate")
        try {
            val json = JSONObject(configString)
            if (json.has("enable")) {
                enabled = json.getBoolean("enable")
            }
            if (json.has("days_before_reminding")) {
                daysBeforeReminding = json.getLong("days_before_reminding")
            }
            if (json.has("remind_times")) {
                remindTimes = json.getLong("remind_times")
            }
            if (json.has("room_completed")) {
                roomCompleted = json.getLong("room_completed")
            }
            if (json.has("email")) {
                supportEmail = json.getString("email")
            }
            if (json.has("show_iar_delay_interval")) {
                showIarDelayInterval = json.getLong("show_iar_delay_interval")
            }
            if (json.has("gap_days")) {
                gapDays = json.getLong("gap_days")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    var reviewInfo: ReviewInfo? = null

    var rateDialog: AppRateDialog? = null

    fun showInAppReview(activity: BaseActivity<*>) {
        Timber.tag("AppRateHelper").e("showInAppReview")
        // Needs a live activity and the flag on. reviewInfo is cleared after launch, so each
        // prepared ReviewInfo drives at most one flow, and prepare must run again before the next.
        if (!activity.isDestroyed && !activity.isFinishing && isShowingInAppReview.get()) {
            if (reviewInfo != null) {
                Timber.tag("AppRateHelper").e("showInAppReview 调用Google评分")
                val context =
                    activity.applicationContext.applicationContext ?: activity.applicationContext
                val reviewManager = ReviewManagerFactory.create(context)
                val flow = reviewManager.launchReviewFlow(activity, reviewInfo!!)
                flow.addOnCompleteListener(ReviewFlowCompleteListener(this))
                reviewInfo = null
            }
        }
    }

    /**
     * Fetches remote config once at a time; RemoteConfigCompleteListener then reads the rate rules.
     */
    fun loadConfig(activity: BaseActivity<*>) {
        // compareAndSet lets only one fetch run at a time. The second listener resets the guard
        // after success or failure. The rate listener is tied to the activity and is dropped if
        // that activity stops first.
        if (!initRemoteConfigRunning.compareAndSet(false, true)) return
        RemoteConfigHolder.remoteConfig.fetchAndActivate()
            .addOnCompleteListener(activity, RemoteConfigCompleteListener(this))
            .addOnCompleteListener { initRemoteConfigRunning.set(false) }
    }

    /**
     * Requests a ReviewInfo ahead of time, so the in-app review can launch at once.
     */
    fun prepare() {
        // Skips when rating is disabled, when a ReviewInfo is already held, or when a request is
        // in flight.
        if (!enabled || reviewInfo != null || !initInAppReviewRunning.compareAndSet(false, true)) return
        ReviewManagerFactory.create(AppContextHolder.appContext).requestReviewFlow()
            .addOnCompleteListener(InitReviewCompleteListener(this))
    }

    /**
     * Shown when enabled, the remind limit is not reached, enough rooms were completed and
     * days_before_reminding days have passed since the last show.
     */
    fun shouldShow(): Boolean {
        // A dialog that is still added blocks a second one.
        if (!enabled || !inReviewMatch || rateDialog?.isAdded == true) return false
        if (LocalPreferences.getLongValue("remind_times", 0) >= remindTimes) return false
        if (LocalPreferences.getLong("room_completed", 0L) < roomCompleted) return false
        val last = LocalPreferences.getLongValue("last_show_app_rate", 0L)
        // With the default 15 days and no recorded show (0), this passes at once; a show 10 days
        // ago fails for 5 more days.
        return System.currentTimeMillis() - last >= TimeUnit.DAYS.toMillis(daysBeforeReminding)
    }

    fun show(activity: BaseActivity<*>) {
        val dialog = AppRateDialog()
        dialog.arguments = Bundle().apply {
            putString("args_email", supportEmail)
            putString("args_from", "main")
        }
        // A five-star rating flags the in-app review, which opens once the dialog is gone.
        dialog.dismissCallback = { showInAppReview(activity) }
        // Kept so that shouldShow can refuse while this dialog is added.
        rateDialog = dialog
        dialog.show(activity.supportFragmentManager, "AppRateDialog")
    }

    fun setNeedShowInAppReviewDialog(show: Boolean, from: String?) {
        Timber.tag("AppRateHelper").d("setNeedShowInAppReviewDialog $show from $from")
        isShowingInAppReview.set(show)
    }

    companion object {
        private val instanceLazy = lazy { AppRateHelper() }
        val instance: AppRateHelper get() = instanceLazy.value
    }

}
