/*
 * Stores a user count per channel from each snapshot update. When the update belongs to the
 * current channel, it refreshes the count label and, if the engine's connection state is 3, may
 * show new emoji on the UI thread.
 */
package walkie.talkie.talk

import android.text.TextUtils

import com.google.firebase.firestore.FirebaseFirestoreException

import walkie.talkie.talk.databinding.ActivityAudioRoomBinding

class EmojiSnapshotListener(private val activity: MainActivity) : com.google.firebase.firestore.h {

    override fun a(value: Any?, exception: FirebaseFirestoreException?) {
        val g = value as com.google.firebase.firestore.g?
        val unsetCode = MainActivity.unsetCode
        if (g == null || exception != null) return

        if (!g.a()) return

        val channel = g.e()
        val userCount = (g.b("user_count") ?: 0L) as Long

        activity.channelUserCounts[channel] = userCount
        // The comparison ignores case. Counts for every channel are kept, but only the current
        // channel drives the UI.
        if (channel.toUpperCase() != activity.currentChannelFull.toUpperCase()) {
            return
        }
        activity.updateUserCountLabel()

        if (activity.rtcEngine.getConnectionState() != 3) return

        try {
            val emoji = g.b("emoji") as? HashMap<*, *>
            val updateTS = (emoji?.get("updated") as? String) ?: ""
            val emojis = (emoji?.get("chars") as? List<*>) ?: listOf("")

            // leftChannel holds the last handled timestamp. The first timestamp seen is only
            // recorded, so emoji already present at that point are not shown.
            if (TextUtils.isEmpty(activity.leftChannel)) {
                activity.leftChannel = updateTS
            }

            // Emoji are shown only for a new timestamp whose first entry is non-empty, and only
            // while the emotion panel is available. Storing the timestamp before posting means
            // each update is shown once.
            if (updateTS != activity.leftChannel && emojis.isNotEmpty()
                && !TextUtils.isEmpty(emojis[0] as String)
                && (activity.binding as ActivityAudioRoomBinding).emotionPanel.isAvailable()
            ) {
                activity.leftChannel = updateTS
                activity.runOnUiThread(com.inmobi.ads.controllers.f(1, activity, emojis))
                EventTracker.logEvent("emoji_imp")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
