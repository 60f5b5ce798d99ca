/*
 * Writes the signed-in user's Firestore data: a status heartbeat every 60 seconds, follows, the
 * profile after login, and messages into other users' subcollections. Each write is built from
 * FirestoreUserQueries references and field builders. When a needed reference, uid or signed-in
 * user is missing, the method returns without writing and without calling its callback. Callbacks
 * passed in run once the Firestore task completes, whether it succeeded or failed.
 */
package walkie.talkie.talk.repository.remote

import android.widget.Toast
import com.google.android.datatransport.runtime.scheduling.persistence.m
import com.google.android.datatransport.runtime.scheduling.persistence.v
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.base.AppContextHolder
import java.util.HashMap
import java.util.concurrent.TimeUnit

object RemoteUserRepository {
    /**
     * 用户状态心跳的订阅
     */
    @JvmField
    var subscription: io.reactivex.disposables.Disposable? = null

    /**
     * 开启用户状态时时的流
     */
    fun startHeartbeat() {
        // An existing subscriber is cancelled and cleared, so the null check below always starts
        // a new stream.
        val subs = subscription
        if (subs != null) {
            subscription?.dispose()
            subscription = null
        }
        if (subscription == null) {
            // Ticks 0, 1, 2… start at once and repeat every 60 s, so a heartbeat is written right
            // after start. Each tick reaches StatusUpdateFunction through FunctionConsumer; an
            // error ends the stream after ErrorConsumer receives it.
            val flowable = io.reactivex.Flowable
                .interval(0L, 60L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            val subscriber = flowable.subscribe(
                FunctionConsumer(StatusUpdateFunction),
                ErrorConsumer(PrintStackTraceFunction)
            )
            // Kept so the next start can dispose the running stream before replacing it.
            subscription = subscriber
        }
    }

    fun followUser(
        uid: String?,
        callback: () -> Unit
    ) {
        // The 150 limit is checked before the uid, so at the limit even a null uid shows the toast
        // and logs "follow_max". In that case the callback is not run.
        if (FirestoreUserQueries.followingCount >= 150) {
            Toast.makeText(
                AppContextHolder.appContext,
                "Following MAX",
                Toast.LENGTH_LONG
            ).show()
            EventTracker.logEvent("follow_max")
            return
        }
        if (uid == null) return
        // Only a server timestamp is stored; set() replaces any existing follow document for this
        // uid, so following again refreshes updatedAt.
        val follow = hashMapOf(
            "updatedAt" to FieldValue.serverTimestamp()
        )
        val followingRef = FirestoreUserQueries.getFollowingRef() ?: return
        followingRef.document(uid).set(follow)
            ?.addOnCompleteListener(CallbackCompleteListener(uid, callback))
            ?.addOnFailureListener(v(uid))
    }

    /**
     * 用户登录后創建用戶
     */
    fun updateUserProfile(user: FirebaseUser?) {
        user?.uid
        val uid = user?.uid ?: return
        // Only the part after the last "-" is passed: "ab-cd-42" gives "42", and a uid with no "-"
        // is passed whole.
        val profile = FirestoreUserQueries.buildUserFields(uid.substringAfterLast("-", uid))
        val heartbeat = FirestoreUserQueries.buildHeartbeatFields("", true)
        val map = HashMap<String, Any>()
        map["profile"] = profile
        map["status"] = heartbeat
        // set() without merge options overwrites the whole user document with only profile and
        // status, dropping any other fields.
        FirestoreUserQueries.getUserDocument()?.set(map)
            ?.addOnFailureListener(m(20))
    }

    fun sendCommonMessage(
        to: String?, msgType: String, channelId: String?, callback: () -> Unit
    ) {
        if (to == null) {
            return
        }
        // Sender fields fall back to "" when currentUser or its profile is not loaded, so the
        // message is still sent.
        val msg = hashMapOf(
            "msgType" to msgType,
            "uid" to (FirestoreUserQueries.currentUser?.profile?.uid ?: ""),
            "name" to (FirestoreUserQueries.currentUser?.profile?.name ?: ""),
            "avatar" to (FirestoreUserQueries.currentUser?.profile?.avatar ?: "")
        )
        // With no channel the key is left out entirely rather than stored as null.
        if (channelId != null) {
            msg["channel"] = channelId
        }
        // add() stores each message under a newly generated id, so repeated sends create separate
        // documents.
        FirestoreUserQueries.usersRef.document(to).collection("commonMsgs").add(msg)?.addOnCompleteListener(
            CallbackCompleteListener(to, callback)
        )?.addOnFailureListener(v(to))

    }

    /**
     * The message carries the channel the user is in (FirestoreUserQueries.currentChannel).
     */
    fun sendChannelInvitation(to: String?, channelId: String, callback: () -> Unit) {
        val ref = FirestoreUserQueries.channelConfigRef
        if (to == null) return
        // Needs a signed-in Firebase user; without one nothing is sent and the callback is not
        // run.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
            ?: return
        val msg = hashMapOf(
            "uid" to uid,
            "channel" to FirestoreUserQueries.currentChannel,
            "createdAt" to FieldValue.serverTimestamp()
        )
        // createdAt is filled in by the server, so ordering by it does not depend on the device
        // clock.
        FirestoreUserQueries.usersRef.document(to).collection("channelInvitationMsgs").add(msg)?.addOnCompleteListener(
            CallbackCompleteListener(to, callback)
        )?.addOnFailureListener(v(to))
    }
}
