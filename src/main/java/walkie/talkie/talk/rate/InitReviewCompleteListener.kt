/*
 * Stores the ReviewInfo on the helper when requestReviewFlow succeeded, leaving it null on
 * failure. It always clears the in-progress flag so that prepare can try again.
 */
package walkie.talkie.talk.rate

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import timber.log.Timber

class InitReviewCompleteListener constructor(val rateHelper: AppRateHelper) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        Timber.tag("AppRateHelper").d("initInAppReview_complete isSuccessful:${task.isSuccessful}")
        if (task.isSuccessful) {
            rateHelper.reviewInfo = task.result
        }
        rateHelper.initInAppReviewRunning.set(false)
    }
}
