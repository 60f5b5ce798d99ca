/*
 * Replaces FirestoreUserQueries.currentUser with the snapshot's contents; a missing document sets
 * it to null, and a non-snapshot argument throws.
 */
package walkie.talkie.talk.repository.remote

import walkie.talkie.talk.repository.model.FirestoreUser

object UserSnapshotHandler : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        FirestoreUserQueries.currentUser = (p1 as com.google.firebase.firestore.DocumentSnapshot)
            .toObject(FirestoreUser::class.java)
    }
}
