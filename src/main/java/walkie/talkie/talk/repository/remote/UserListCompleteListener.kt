/*
 * Matches Firestore user documents back to a list of numeric ids and returns one FirestoreUser per
 * requested id, in the requested order. Documents without a numeric uid are dropped. Each id with
 * no match gets a placeholder that carries only that id.
 */
package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.model.UserProfile

class UserListCompleteListener(
    val uidInts: List<Number>,
    val callback: (List<FirestoreUser>) -> Unit
) : OnCompleteListener<List<QuerySnapshot>> {
    override fun onComplete(task: Task<List<QuerySnapshot>>) {
        // On failure the callback is never called.
        if (!task.isSuccessful) {
            return
        }
        // One result per batch of ids, joined in batch order.
        val snapshotList = task.result.flatMap { it.documents }
        val users = mutableListOf<FirestoreUser>()
        for (doc in snapshotList) {
            val u = doc.toObject(FirestoreUser::class.java)
            if (u?.profile?.uidInt?.toInt() != null) {
                // The document id is copied into profile.uid, overwriting whatever uid the stored
                // profile held.
                u.profile?.uid = doc.id
                users.add(u)
            }
        }
        /**
         * 找不到对应用户或其 uid 为空时，用临时用户替代。
         */
        val uidExistsUsers = uidInts.map { followingId ->
            val intValue = followingId.toInt()
            // findLast means that when two documents share an id, the later one wins.
            val user = users.findLast { it.profile?.uidInt == intValue }
            if (user == null || user.profile?.uid?.isEmpty() == true) {
                FirestoreUser().apply {
                    profile = UserProfile().apply { uidInt = intValue }
                }
            } else {
                user
            }
        }
        val result = uidExistsUsers.toMutableList()
        result.size
        callback(result)
    }
}
