/*
 * Handles one batch of loaded FirestoreUser objects for the follower list: orders them to match
 * the requested uids, merges them into the adapter, then starts loading the ids left over beyond
 * the first ten.
 */
package walkie.talkie.talk.user

import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.model.UserProfile

class FollowerUserLoader(
    private val uids: List<String>,
    private val fragment: FollowerFragment,
    private val extraUids: List<String>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException if the result is not a List. The same happens at the
        // element cast for a non-FirestoreUser item.
        val data = p1 as List<*>
        data.toString()
        val processedList = ArrayList<FirestoreUser>(uids.size)
        for (element in uids) {
            var foundUser: FirestoreUser? = null
            // This is a nested linear search, and the first user whose profile uid matches wins.
            for (item in data) {
                val user = item as FirestoreUser
                val profile = user.profile
                if (profile?.uid == element) {
                    foundUser = user
                    break
                }
            }
            // A uid with no loaded user gets a placeholder that holds only its uid, so every
            // requested id still gets a row, in request order.
            processedList.add(
                foundUser ?: FirestoreUser(
                    profile = UserProfile(
                        uid = element,
                    )
                )
            )
        }
        fragment.adapter.mergeUsers(processedList)
        // Load the uids left after the first batch of ten
        if (extraUids.size > 10) {
            // With 25 extra ids, the ids at indices 10 through 24 (15 ids) go to loadUsers. With
            // exactly 10, nothing more is loaded.
            val subList = extraUids.subList(10, extraUids.size)
            FollowerFragment.loadUsers(fragment, subList)
        }
    }
}
