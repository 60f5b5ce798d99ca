package walkie.talkie.talk.repository.model

/**
 * The "status" map of a user document (see FirestoreUserQueries.buildHeartbeatFields).
 */
data class Status(
    var online: Boolean? = null,
    var currentChannel: String? = null
)
