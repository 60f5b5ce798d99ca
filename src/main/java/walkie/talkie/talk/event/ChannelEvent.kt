package walkie.talkie.talk.event

/**
 * Asks MainActivity (via RxBus) to join a channel; a secret code may also open its share popup.
 */
data class ChannelEvent(
    val channel: String,
    val fromSplash: Boolean = false,
    val showPrivateConnect: Boolean = false,
    val fromUid: Boolean = false
)
