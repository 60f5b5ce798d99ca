package app.common.core

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.local.LocalPreferences

/** The first channel with at most the stored user limit becomes the default channel, also handed to [onDefault]. */
class ChannelUserCountSuccessListener(private val onDefault: (String) -> Unit) : OnSuccessListener<QuerySnapshot> {
    override fun onSuccess(snapshot: QuerySnapshot?) {
        val limit = LocalPreferences.getLong("default_channel_users", 4L)
        // Snapshot order decides. A missing user_count reads as 0 and passes. A null snapshot, no
        // match or no name returns without storing or calling onDefault.
        val name = snapshot?.documents?.firstOrNull { ((it.get("user_count") ?: 0L) as Long) <= limit }?.get("name") ?: return
        LocalPreferences.putString("default_channel_en", name.toString())
        onDefault(name.toString())
    }
}
