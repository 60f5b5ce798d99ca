/*
 * Intersects the documents of a Firestore query result with the ids of a snapshot captured at
 * construction, then restarts the activity's polling for the ids that match. The activity's
 * subscription field is the shared state: this listener disposes the current subscription and
 * stores the new one there. When ids match, an RxJava interval on the io scheduler runs
 * ChannelUsersLoader with them every ten seconds. A failed task or a null result returns early and
 * leaves any running subscription untouched.
 */
package walkie.talkie.talk.user

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import java.util.concurrent.TimeUnit

class ChannelUsersCompleteListener(
    private val snapshot: QuerySnapshot,
    private val activity: ChannelUsersActivity
) : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            val list = snapshot.documents
            // Ids of the snapshot given at construction; the task's result is then filtered
            // against them.
            val uids = ArrayList<String>(list.size)
            for (document in list) {
                uids.add(document.id)
            }
            val querySnapshot = task.result
            if (querySnapshot != null) {
                val matchedDocuments = ArrayList<QueryDocumentSnapshot>()
                for (element in querySnapshot) {
                    // contains is a linear scan, so the match costs result size times snapshot
                    // size. For example, 3 result documents checked against 50 ids means up to 150
                    // comparisons.
                    if (uids.contains(element.id)) {
                        matchedDocuments.add(element)
                    }
                }
                val matchedUids = ArrayList<String>(matchedDocuments.size)
                for (document in matchedDocuments) {
                    matchedUids.add(document.id)
                }
                // The old poll is cancelled before a new one starts, so two intervals never write
                // to the same activity at once.
                val subscriber = activity.subscription
                if (subscriber != null && !subscriber.isDisposed) {
                    val currentSubscriber = activity.subscription
                    if (currentSubscriber != null) {
                        currentSubscriber.dispose()
                    }
                    activity.subscription = null
                }
                // When nothing matches, the subscription stays null and polling stops until a
                // later completion starts it again.
                if (matchedUids.isEmpty()) {
                    return
                } else {
                    // The initial delay is 0, so the first poll runs at once and then at 10, 20,
                    // 30 seconds. Each tick passes a Long count to the consumer as Any?.
                    val flowable = io.reactivex.Flowable.interval(
                        0L,
                        10L,
                        TimeUnit.SECONDS,
                    ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    val pollAction = ChannelUsersLoader(matchedUids, activity)
                    val onNext = FunctionConsumer(function = pollAction)
                    val errorCallback = PrintStackTraceCallback.instance
                    // RxJava ends the interval after the first error, so polling stays stopped
                    // until another completion resubscribes.
                    val onError = PrintStackTraceConsumer(errorCallback)
                    val newSubscriber = flowable.subscribe(onNext, onError)
                    activity.subscription = newSubscriber
                    return
                }
            }
        }
    }
}
