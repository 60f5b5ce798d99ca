/*
 * Shows fetched channel users in the followed list and shows adminList only when it has entries.
 */
package walkie.talkie.talk.user

import androidx.core.view.isVisible
import walkie.talkie.talk.repository.model.FirestoreUser

class UsersListUiUpdater(val userIds: List<String>, val activity: ChannelUsersActivity) : (List<FirestoreUser>) -> Unit {
    override fun invoke(data: List<FirestoreUser>) {
        // Adapter and view changes must run on the UI thread.
        activity.runOnUiThread {
            activity.followedAdapter.users = data.toMutableList()
            activity.followedAdapter.notifyDataSetChanged()
            // An empty result hides adminList.
            activity.binding.adminList.isVisible = activity.followedAdapter.users.isNotEmpty()
        }
    }
}
