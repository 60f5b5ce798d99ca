/*
 * Invites a listed user on click, passing FirestoreUserQueries.lastUid and a ShowImageToastAction
 * bound to the row's image. It then logs invite_clk with "0", while the popup invite logs "1".
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.ImageView
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.RemoteUserRepository

class InviteUserClickListener(
    private val user: FirestoreUser,
    private val imageView: ImageView
): View.OnClickListener {
    override fun onClick(v: View) {
        // Send the invitation
        val toUserId = user.profile?.uid
        RemoteUserRepository.sendChannelInvitation(toUserId, FirestoreUserQueries.lastUid, ShowImageToastAction(imageView))
        // 打点统计
        EventTracker.logEvent("invite_clk", "followlist", "0")
    }
}
