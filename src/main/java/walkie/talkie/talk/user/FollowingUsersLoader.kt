/*
 * Merges one fetched batch of followed users into the adapter, then starts loading any ids after
 * the first ten.
 */
package walkie.talkie.talk.user

import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.model.UserProfile

class FollowingUsersLoader(val userIds: List<String>, val fragment: FollowingFragment, val allIds: List<String>) : (List<FirestoreUser>) -> Unit {
    override fun invoke(data: List<FirestoreUser>) {
        data.toString()

        // Rows follow userIds order; an id with no fetched user gets a placeholder with only its
        // uid, and the first match wins if several match.
        userIds.map { uid ->
            data.firstOrNull { it.profile?.uid == uid } ?: FirestoreUser(profile = UserProfile(uid = uid))
        }.toMutableList().let { updatedList ->
            fragment.adapter.mergeUsers(ArrayList(updatedList))
        }

        // Example: 23 ids in allIds gives entries 10 to 22, 13 ids, to loadUsers; 10 or fewer
        // stops here.
        if (allIds.size > 10) {
            val remainingIds = allIds.subList(10, allIds.size)
            FollowingFragment.loadUsers(fragment, remainingIds)
        }
    }
}
