package walkie.talkie.talk.repository.remote

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.repository.model.FirestoreUser

/**
 * Holds shared Firestore references and per-process user state; the references are fixed once in
 * init and never reassigned.
 */
object FirestoreUserQueries {

    val channelConfigRef: DocumentReference
    val appConfigRef: DocumentReference
    val openAdsConfigRef: DocumentReference
    val channelsRef: CollectionReference
    val secretsRef: CollectionReference
    val usersRef: CollectionReference
    var currentUser: FirestoreUser? = null
    var lastChannelId = ""
    /**
     * Volatile so a write from one thread is seen by readers on other threads.
     */
    @Volatile
    var lastUid = ""
    var retryCount = 0

    init {
        val db = FirebaseFirestore.getInstance()
        val settingsRef = db.collection("settings")
        channelConfigRef = settingsRef.document("channel_config")
        appConfigRef = settingsRef.document("app_config")
        openAdsConfigRef = settingsRef.document("open_ads_config")
        channelsRef = db.collection("channels")
        secretsRef = db.collection("secrets")
        usersRef = db.collection("users")
    }

    fun queryUsersByIntUids(
        intUids: List<Int>,
        callback: (List<FirestoreUser>) -> Unit
    ) {
        // An empty list answers at once with an empty result and sends no query.
        if (intUids.isNullOrEmpty()) {
            callback(ArrayList())
            return
        }

        // One whereIn query per batch of up to 10 ids (the whereIn limit), so with 12 ids, ids 0
        // to 9 and 10 to 11 are sent and none is left out.
        val queries = intUids.chunked(10).map { usersRef.whereIn("profile.uidInt", it).get() }
        // The listener gets the full input list and the results of every batch.
        Tasks.whenAllSuccess<QuerySnapshot>(queries).addOnCompleteListener(UserListCompleteListener(intUids, callback))
    }

    fun queryUsersByUids(
        uids: List<String>, callback: (List<FirestoreUser>) -> Unit, fetchUsers: Boolean
    ) {
        // Batches of up to 10 ids as in the int query; with an empty list no query runs and the
        // callback is never called.
        if (uids.isNotEmpty()) {
            val queries = uids.chunked(10).map { usersRef.whereIn(FieldPath.documentId(), it).get() }
            val all = Tasks.whenAllSuccess<QuerySnapshot>(queries)
            // Both branches send the same queries; only the listener that handles the result
            // differs.
            if (fetchUsers) {
                all.addOnCompleteListener(FetchUsersCompleteListener(uids, callback))
            } else {
                all.addOnCompleteListener(FetchUidsCompleteListener(uids, callback))
            }
        }
    }

    /**
     * An empty argument falls back to the field from firestoreUser, then to an empty string, so
     * passing nothing keeps existing values.
     */
    fun buildUserFields(
        name: String = "",
        birthday: String = "",
        avatar: String = "",
        firestoreUser: FirestoreUser? = null
    ): HashMap<String, Any?> {
        val mName: String
        mName = if (name.isEmpty()) {
            firestoreUser?.profile?.name ?: ""
        } else name
        val mBirthday: String
        mBirthday = if (birthday.isEmpty()) {
            firestoreUser?.profile?.birthday ?: ""
        } else birthday
        val mAvatar: String
        mAvatar = if (avatar.isEmpty()) {
            firestoreUser?.profile?.avatar ?: ""
        } else avatar
        val localUser = LocalPreferences.getUser()
        // With no locally stored user, uidInt is written as 0.
        val uidInt = if (null != localUser) localUser.uidInt else 0
        // Null when nobody is signed in, and null is written into the map as is.
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        val premium = LocalPreferences.isPremium()
        // The server fills this placeholder with its own time on write, not the device clock.
        val serverTimestamp = FieldValue.serverTimestamp()
        return hashMapOf(
            "name" to mName,
            "birthday" to mBirthday,
            "avatar" to mAvatar,
            "uidInt" to uidInt,
            "uid" to uid,
            "premium" to premium,
            "updatedAt" to serverTimestamp
        )
    }

    fun buildHeartbeatFields(channel: String, isOnline: Boolean): HashMap<String, Any> {
        val serverTimestamp = FieldValue.serverTimestamp()
        return hashMapOf(
            "heartbeatAt" to serverTimestamp,
            "online" to isOnline,
            "currentChannel" to channel
        )
    }

    /**
     * Null when nobody is signed in; the followers and following refs inherit that null.
     */
    fun getUserDocument(): DocumentReference? {
        return FirebaseAuth.getInstance().currentUser?.let { user -> usersRef.document(user.uid) }
    }

    fun getFollowersRef(): CollectionReference? {
        return getUserDocument()?.collection("followers")
    }

    fun getFollowingRef(): CollectionReference? {
        return getUserDocument()?.collection("following")
    }

    /** The signed-in user's avatar id ("0".."3"). */
    var avatar = ""

    /** The channel the user is in, written by the heartbeat and sent with invitations. */
    var currentChannel = ""

    /** How many users the signed-in user follows (the follow limit reads it). */
    var followingCount = 0

    /** Collections read once at start (their documents are not used). */
    val eventsRef: CollectionReference get() = FirebaseFirestore.getInstance().collection("events")
    val messagesRef: CollectionReference get() = FirebaseFirestore.getInstance().collection("messages")

    /** Writes the speaker uids to the joined channel's document, then calls onDone. */
    fun updateSpeakers(speakers: List<Int>, onDone: () -> Unit) {
        if (currentChannel.isEmpty()) return
        val ref = if (currentChannel.startsWith("_")) secretsRef else channelsRef
        ref.document(currentChannel).update("speakers", ArrayList(speakers)).addOnSuccessListener { onDone() }
    }

    /** Writes the user's status now, as the heartbeat does, with currentChannel; errors go to onError. */
    fun updateStatus(onError: (Exception) -> Unit) {
        getUserDocument()?.update("status", buildHeartbeatFields(currentChannel, true))
            ?.addOnFailureListener { onError(it) }
    }
}
