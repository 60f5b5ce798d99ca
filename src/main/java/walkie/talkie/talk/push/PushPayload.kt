package walkie.talkie.talk.push

/**
 * What a push notification shows and where a tap leads; colorScheme is the push category
 * ("hot", "invite", "follower", "recommend").
 */
data class PushPayload(
    val titleText: String,
    val bodyText: String,
    val imgUrl: String,
    val url: String,
    val channelId: String,
    val serverPushTimeStr: String,
    val serverParams: String,
    val colorScheme: String
)
