/*
 * Follows the popup's user back and ignores the result through NoOpAction. A null uid skips the
 * follow, but the event is still logged and the popup dismissed.
 */
package walkie.talkie.talk.user

import android.view.View
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.repository.remote.RemoteUserRepository

class FollowBackClickListener(
    private val uid: String?,
    private val popup: ChannelDialog
): View.OnClickListener {
    override fun onClick(v: View) {
        uid?.let {
            RemoteUserRepository.followUser(
                it,
                ChannelDialog.NoOpAction
            )
        }
        EventTracker.logEvent("follow_back", null, "1")
        popup.dismiss()
    }
}
