package walkie.talkie.talk.repository.model

/**
 * The "profile" map of a user document (see FirestoreUserQueries.buildUserFields).
 */
data class UserProfile(
    var uid: String? = null,
    var uidInt: Int? = null,
    var name: String? = null,
    var avatar: String? = null,
    var birthday: String? = null
)
