/*
 * Removes the talking user whose profile.uidInt equals targetUid and notifies only that position.
 * When nothing matches, indexOfFirst returns -1 and the list stays unchanged.
 */
package walkie.talkie.talk.user

class RemoveUserRunnable(private val activity: ChannelUsersActivity, private val targetUid: Int): Runnable {
    override fun run() {
        // Remove the selected user
        val index = activity.talkingAdapter.users.indexOfFirst { user ->
            user.profile?.uidInt == targetUid
        }

        if (index >= 0 && activity.talkingAdapter.users.size >= index + 1) {
            activity.talkingAdapter.users.removeAt(index)
            activity.talkingAdapter.notifyItemRemoved(index)
        }
    }
}
