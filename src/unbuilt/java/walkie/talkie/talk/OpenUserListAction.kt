/*
 * Starts ChannelUsersActivity with the current channel and a copy of the talking-user IDs as
 * extras, then logs the open.
 */
package walkie.talkie.talk

import android.content.Intent
import android.widget.RelativeLayout
import walkie.talkie.talk.user.ChannelUsersActivity

class OpenUserListAction(private val activity: MainActivity) : Function1<RelativeLayout, Unit> {

    override fun invoke(view: RelativeLayout) {
        val intent = Intent(activity, ChannelUsersActivity::class.java).apply {
            putExtra("channel", activity.currentChannelFull)
            // Copied into an ArrayList because putIntegerArrayListExtra takes an ArrayList of
            // Integer.
            putIntegerArrayListExtra("talking_users", ArrayList(activity.talkingUserIds))
        }
        activity.startActivity(intent)
        EventTracker.logUserAction("user_action", "open_user_list", null, null)
    }
}
