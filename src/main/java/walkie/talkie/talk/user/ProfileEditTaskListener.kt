package walkie.talkie.talk.user

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import walkie.talkie.talk.event.ResultEvent
import walkie.talkie.talk.utils.RxBus

/**
 * When the user profile is saved successfully, we post a ResultEvent to the RxBus.
 */
class ProfileEditTaskListener(
    private val activity: ProfileEditActivity
): OnCompleteListener<Void> {
    override
    fun onComplete(task: Task<Void>) {
        // Only a successful save posts the event; failures post nothing, so listeners never see a
        // failed edit.
        if (task.isSuccessful) {
            RxBus.instance.post(ResultEvent())
        }
    }
}
