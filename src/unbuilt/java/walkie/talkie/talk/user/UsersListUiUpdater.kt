package walkie.talkie.talk.user

/**
 * Hands query results and requested ids to the UI thread.
 */
class UsersListUiUpdater(val userIds: List<String>, val activity: ChannelUsersActivity) : (List<Any>) -> Unit {
    override fun invoke(data: List<Any>) {
        activity.runOnUiThread(retrofit2.h(1, data, userIds, activity))
    }
}
