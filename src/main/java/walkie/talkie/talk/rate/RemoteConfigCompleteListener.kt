/*
 * Runs after fetchAndActivate finishes. On success it reloads the rate thresholds and sets
 * inReviewMatch by comparing in_review_walkie_talkie_android with the installed version name. On
 * failure it only logs, so the previous values stay.
 */
package walkie.talkie.talk.rate

import android.util.AndroidException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber
import walkie.talkie.talk.RemoteConfigHolder
import walkie.talkie.talk.base.AppContextHolder

class RemoteConfigCompleteListener constructor(val rateHelper: AppRateHelper) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            rateHelper.loadRateConfig()
            RemoteConfigHolder.remoteConfig.getString("rate_intergrate")
            val inReviewVersion = RemoteConfigHolder.remoteConfig.getString("in_review_walkie_talkie_android")
            Timber.tag("AppRateHelper").d("initRemoteConfig inReviewVersion:$inReviewVersion")
            val context = AppContextHolder.appContext
            val versionName = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: AndroidException) {
                ""
            }
            // 只比较版本名中 "-" 之前的部分
            val match = versionName.split("-")[0]
            // For a version name like "x.y-beta", only "x.y" is compared. A blank config always
            // matches, and a non-matching one makes shouldShow return false.
            rateHelper.inReviewMatch = inReviewVersion.isBlank() || inReviewVersion.trim() == match.trim()
            Timber.tag("AppRateHelper").d("initRemoteConfig success")
        } else {
            Timber.tag("AppRateHelper").e("initRemoteConfig failed!")
        }
    }
}
