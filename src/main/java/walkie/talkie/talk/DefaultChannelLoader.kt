/*
 * Reads a Firestore query result of channel documents and picks a default channel for the welcome
 * activity. Documents are checked in result order, and the first one whose user_count is at most
 * the stored "default_channel_users" limit (4 when unset) supplies the name. That name is written
 * to the activity and to local preferences under "default_channel_en". A null snapshot changes
 * nothing.
 */
package walkie.talkie.talk

import android.text.TextUtils
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.local.LocalPreferences

class DefaultChannelLoader(private val activity: WelcomeActivityPSNew) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val snapshots = value as QuerySnapshot?
        val documentSnapshots = snapshots?.documents
        documentSnapshots?.let {
            for (snapshot in it) {
                val name = snapshot.get("name") ?: ""
                val userCount = snapshot.get("user_count") ?: 0L
                // The isEmpty test makes the first match win, but a document without a name stores
                // "", which keeps the test true so a later document can still replace it. A
                // missing user_count counts as 0 and always passes the limit.
                if (TextUtils.isEmpty(activity.defaultChannel)
                    && userCount as Long <= LocalPreferences.getLong(
                        "default_channel_users",
                        4L
                    )
                ) {
                    activity.defaultChannel = name.toString()
                    LocalPreferences.ensureInit()
                    LocalPreferences.putString(
                        "default_channel_en",
                        name.toString()
                    )
                }
            }
        }
    }
}
