package walkie.talkie.talk.user

/**
 * Stores users on the activity first, then refreshes UI on the main thread.
 */
class ChannelUsersUpdater(val activity: ChannelUsersActivity) : (List<Any>) -> Unit {
    override fun invoke(users: List<Any>) {
        activity.logTag
        users.size
        // Assigned before posting so the UI runnable sees the new list.
        activity.users = users
        activity.runOnUiThread(com.google.android.exoplayer2.util.d(2, activity, users))
    }
}
