/*
 * Click handler for a user-list row. It logs an "invite_clk" event with the source "userlist",
 * then sends a channel invitation to the row user's uid, with FirestoreUserQueries.lastUid as the
 * second argument. The row's TextView is passed twice to ShowTextToastAction, which is the
 * completion callback.
 */
package walkie.talkie.talk.user

import android.view.View
import android.widget.TextView
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.RemoteUserRepository

class InviteClickListener(
    private val user: FirestoreUser,
    private val view: TextView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        EventTracker.logEvent("invite_clk", "userlist")
        RemoteUserRepository.sendChannelInvitation(user.profile?.uid, FirestoreUserQueries.lastUid, ShowTextToastAction(view, view))
    }
}
