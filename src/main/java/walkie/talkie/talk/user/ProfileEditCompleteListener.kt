/*
 * Closes the profile editor once its task completes, whether or not it succeeded, first dismissing
 * popupView if it is shown.
 */
package walkie.talkie.talk.user

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ProfileEditCompleteListener(
    private val activity: ProfileEditActivity
): OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (activity.popupView?.isShown == true) {
            activity.popupView?.dismiss()
        }
        activity.finish()
    }
}
