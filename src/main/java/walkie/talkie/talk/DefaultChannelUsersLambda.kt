/*
 * Handles a fetched config document: it stores the default_channel_users count locally, then
 * queries all channels ordered by user_count and hands the result to the welcome screen's
 * default-channel loader.
 */
package walkie.talkie.talk

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentSnapshot
import walkie.talkie.talk.repository.local.LocalPreferences

class DefaultChannelUsersLambda(
    private val anim: WelcomeActivityAnim,
) : (DocumentSnapshot?) -> Unit {

    override fun invoke(config: DocumentSnapshot?) {
        // A null snapshot does nothing.
        if (config != null) {
            // A missing field falls back to 4, and a value that is not a Long throws
            // ClassCastException.
            LocalPreferences.putLong("default_channel_users", (config.get("default_channel_users") ?: 4L) as Long)
            FirebaseFirestore.getInstance().collection("channels").orderBy("user_count").get()
                .addOnSuccessListener(ProfileAvatarListener(WelcomeAnimDefaultChannelLoader(anim), Kind.SUCCESS))
                .addOnFailureListener(com.applovin.exoplayer2.e.f.h(26))
        }
    }

    private object Kind {
        val SUCCESS = 0
    }
}
