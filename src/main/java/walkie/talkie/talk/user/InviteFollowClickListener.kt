/*
 * Sends a channel invitation, along with FirestoreUserQueries.lastUid, to the user that the popup
 * shows. It then logs invite_clk and dismisses the popup. The uid field only decides whether the
 * invitation is sent, because the recipient is read from popup.firestoreUser.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.TextView
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.RemoteUserRepository

class InviteFollowClickListener(
    private val uid: String?,
    private val popup: ChannelDialog,
    private val tip: TextView
): View.OnClickListener {
    override fun onClick(v: View) {
        if (uid != null) {
            val toUid = popup.firestoreUser?.profile?.uid
            RemoteUserRepository.sendChannelInvitation(
                toUid,
                FirestoreUserQueries.lastUid,
                ChannelDialog.InviteDoneAction(tip, popup)
            )
        }
        EventTracker.logEvent("invite_clk", "followlist", "1")
        popup.dismiss()
    }
}
