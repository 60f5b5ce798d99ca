package walkie.talkie.talk.user

import android.view.View
import androidx.lifecycle.Observer
import walkie.talkie.talk.databinding.ActivityChannelUsersBinding

class UserListObserver(private val activity: ChannelUsersActivity): Observer<List<Any>?> {
    /**
     * A non-empty list hides the header; an empty or null list shows it.
     */
    override fun onChanged(users: List<Any>?) {
        // 1. Update the users
        if (!users.isNullOrEmpty()) {
            activity.binding.headerFrame.visibility = View.GONE
        } else {
            activity.binding.headerFrame.visibility = View.VISIBLE
        }
    }
}
