/*
 * Turns a finished batch of Firestore queries into one FirestoreUser list for the callback.
 * Results keep snapshot order and are not deduplicated. Ids with no matching document simply do
 * not appear, so the list can be shorter than the ids asked for.
 */
package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.model.FirestoreUser

class FetchUidsCompleteListener(
    val uids: List<Any?>,
    val callback: (List<FirestoreUser>) -> Unit
) : OnCompleteListener<List<QuerySnapshot>> {
    override fun onComplete(task: Task<List<QuerySnapshot>>) {
        uids.toString()
        // A failed task returns here, so the callback is never called and the caller gets no
        // result at all.
        if (!task.isSuccessful) {
            return
        }
        // One result per batch of ids, joined in batch order.
        val snapshotList = task.result.flatMap { it.toObjects(FirestoreUser::class.java) }
        snapshotList.toString()
        callback(snapshotList)
    }
}
