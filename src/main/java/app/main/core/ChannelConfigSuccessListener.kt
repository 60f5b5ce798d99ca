package app.main.core

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import walkie.talkie.talk.WelcomeActivityNew
import walkie.talkie.talk.repository.local.LocalPreferences

/** Stores the channel config's user limit (4 when missing), then loads the channels. */
class ChannelConfigSuccessListener(private val activity: WelcomeActivityNew) : OnSuccessListener<DocumentSnapshot> {
    override fun onSuccess(config: DocumentSnapshot?) {
        if (config == null) return
        LocalPreferences.putLong("default_channel_users", (config.get("default_channel_users") ?: 4L) as Long)
        WelcomeActivityNew.loadChannels(activity)
    }
}
