/*
 * Reads a Firestore document result, stores its default_channel_users count, then queries the
 * channels collection ordered by user_count and passes the result to DefaultChannelLoader.
 */
package walkie.talkie.talk

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.DocumentSnapshot
import walkie.talkie.talk.repository.local.LocalPreferences

class DefaultChannelUsersHandler(private val activity: WelcomeActivityPSNew) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        (result as DocumentSnapshot?)?.let {
            // A missing field stores 4; a present value must be a Long or the cast throws.
            LocalPreferences.put("default_channel_users", (it.get("default_channel_users") ?: 4L) as Long)
            FirebaseFirestore.getInstance().collection("channels").orderBy("user_count").get()
                .addOnSuccessListener(FunctionSuccessListener(DefaultChannelLoader(activity), 1))
                .addOnFailureListener { }
        }
    }
}
