package walkie.talkie.talk.user

import walkie.talkie.talk.repository.model.FirestoreUser

/**
 * Stores the fetched users on the activity and shows them in its talking list.
 */
class ChannelUsersUpdater(val activity: ChannelUsersActivity) : (List<FirestoreUser>) -> Unit {
    override fun invoke(users: List<FirestoreUser>) {
        activity.TAG
        users.size
        // Assigned on the calling thread, before the UI update is queued.
        activity.users = users
        // Adapter changes must run on the UI thread; the adapter gets its own mutable copy of the
        // list.
        activity.runOnUiThread {
            activity.talkingAdapter.users = users.toMutableList()
            activity.talkingAdapter.notifyDataSetChanged()
        }
    }
}
