package walkie.talkie.talk.repository.model

/**
 * A users/{uid} document. Every field has a default so Firestore's toObject can build it.
 */
data class FirestoreUser(
    var profile: UserProfile? = null,
    var status: Status? = null,
    var blockList: List<String>? = null,
    var muteList: List<Long>? = null,
    var userType: UserType? = null
)
