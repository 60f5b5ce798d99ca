/*
 * Fetches the channel's users by id, ignoring its argument, and hands the results to
 * UsersListUiUpdater.
 */
package walkie.talkie.talk.user

import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class ChannelUsersLoader(val userIds: ArrayList<String>, val activity: ChannelUsersActivity) : (Any?) -> Unit {
    override fun invoke(group: Any?) {
        FirestoreUserQueries.queryUsersByUids(userIds, UsersListUiUpdater(userIds, activity), false)
    }
}
