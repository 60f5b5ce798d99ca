package walkie.talkie.talk.repository.remote

/**
 * A users/{uid}/commonMsgs document; id is the document id, set after toObject.
 */
data class CommonMessage(
    var id: String? = null,
    var uid: String? = null
)
