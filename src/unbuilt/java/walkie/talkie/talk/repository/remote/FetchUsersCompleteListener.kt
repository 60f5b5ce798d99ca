package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class FetchUsersCompleteListener(
    val uids: List<Any?>,
    val callback: (List<Any?>) -> Unit
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        uids.toString()
        // On failure the callback is not called; on success f() is passed on unfiltered.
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
