package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchUidsCompleteListener(
    val uids: List<Any?>,
    val callback: (List<Any?>) -> Unit
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        uids.toString()
        // No callback on failure; the result of f() goes out as is, without checking it against
        // uids.
        if (!task.isSuccessful) {
            return
        }
        val queryUnTyped = task.result
        val queryResult = (queryUnTyped as com.google.firebase.firestore.a0)
        val snapshotList = queryResult.f()
        snapshotList.toString()
        callback(snapshotList)
    }
}
