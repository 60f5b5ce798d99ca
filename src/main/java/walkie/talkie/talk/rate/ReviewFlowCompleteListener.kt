/*
 * Clears the helper's review flag after a successful review flow, so showInAppReview won't launch
 * again until the flag is set anew; a failed flow leaves it set.
 */
package walkie.talkie.talk.rate

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ReviewFlowCompleteListener constructor(val rateHelper: AppRateHelper) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            rateHelper.isShowingInAppReview.set(false)
        }
    }
}
