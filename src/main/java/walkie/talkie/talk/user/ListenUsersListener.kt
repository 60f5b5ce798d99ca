/*
 * A function object that, on the UI thread, filters received users against the activity's users
 * and shows the rest in the listen list.
 */
package walkie.talkie.talk.user

import walkie.talkie.talk.repository.model.FirestoreUser

class ListenUsersListener(private val activity: ChannelUsersActivity) : (List<FirestoreUser>) -> Unit {
    override fun invoke(listenUsers: List<FirestoreUser>) {
        activity.runOnUiThread {
            ChannelUsersActivity.updateListenUsers(activity.users, listenUsers, activity)
        }
    }
}
