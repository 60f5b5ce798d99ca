package app.common.core

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import walkie.talkie.talk.repository.local.LocalPreferences

/** Stores the channel config's user limit (4 when missing), then loads the channels through [next]. */
class ChannelConfigSuccessListener(private val next: () -> Unit) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(config: DocumentSnapshot?) {
        // A null snapshot ends the chain: no limit is stored and next is never called.
        if (config == null) return
        // Firestore returns whole numbers as Long, so the cast holds; a missing field stores 4.
        LocalPreferences.putLong("default_channel_users", (config.get("default_channel_users") ?: 4L) as Long)
        next()
    }
}
