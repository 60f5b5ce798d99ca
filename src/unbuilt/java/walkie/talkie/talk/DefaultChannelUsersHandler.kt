package walkie.talkie.talk

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.g
import walkie.talkie.talk.repository.local.LocalPreferences

class DefaultChannelUsersHandler(private val activity: WelcomeActivityPSNew) : Function1<g?, Unit> {
    override fun invoke(result: g?) {
        result?.let {
            // A missing field stores 4; the user-count query runs only when a result is present.
            LocalPreferences.put("default_channel_users", (it.b("default_channel_users") ?: 4L) as Long)
            FirebaseFirestore.b().a("channels").e("user_count").d().c()
                .addOnSuccessListener(FunctionSuccessListener(UserCountHandler(activity), 1))
                .addOnFailureListener(com.google.android.exoplayer2.v1(25))
        }
    }
}
