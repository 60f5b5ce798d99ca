/*
 * Picks a channel to join from a Firestore query over channel documents, each read for a name and
 * a user_count. If the requested channel's count is within g_user_limit (default 20), that channel
 * is joined; otherwise the first document whose count is under the limit is joined instead. A null
 * snapshot does nothing.
 */
package walkie.talkie.talk

import android.util.Log
import com.google.firebase.firestore.QuerySnapshot
import walkie.talkie.talk.repository.local.LocalPreferences

class ChannelUserLimitCheck(private val channel: String, private val activity: MainActivity) :
    (QuerySnapshot?) -> Unit {
    override fun invoke(task: QuerySnapshot?) {
        if (task != null) {
            // User count of each channel
            val channelCountMap = HashMap<String, Long>()
            for (document in task.documents) {
                // A missing name is keyed as "" and a missing count counts as 0; when names
                // repeat, the later document wins.
                channelCountMap[document.get("name")?.toString() ?: ""] =
                    (document.get("user_count") ?: 0L) as Long
            }
            // A requested channel absent from the results counts as 0 users, so it is joined.
            val userCount = channelCountMap[channel] ?: 0L
            // Uses <= here but < in the fallback, so with a limit of 20 the requested channel
            // joins at 20 users, while a fallback channel needs 19 or fewer.
            if (userCount <= LocalPreferences.getLong("g_user_limit", 20L)) {
                activity.joinChannel(channel)
            } else {
                // Join the first channel with user count less than the threshold
                var channelName = ""
                var channelUserCount: Long
                for (document in task.documents) {
                    channelName = document.get("name")?.toString() ?: ""
                    channelUserCount = (document.get("user_count") ?: 0L) as Long
                    Log.e(
                        "MainActivity",
                        "jsmith-- name: $channelName userCount: $channelUserCount channel: $channel"
                    )
                    // Joins the first qualifying document in query order and stops; if none
                    // qualifies, no channel is joined.
                    if (channelUserCount < LocalPreferences.getLong("g_user_limit", 20L)) {
                        activity.joinChannel(channelName)
                        break
                    }
                }
            }
        }
    }
}
