/*
 * Handles the Done key on the channel input by hiding the message list and joining the typed
 * channel.
 */
package walkie.talkie.talk

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import walkie.talkie.talk.databinding.ActivityAudioRoomBinding

class AudioRoomEditorActionListener(private val activity: MainActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // 6 is EditorInfo.IME_ACTION_DONE, and other actions fall through to return false.
        if (actionId == 6) {
            // Errors while hiding the list or clearing focus are swallowed, so the join below
            // still runs.
            try {
                (activity.binding as ActivityAudioRoomBinding).messageList.visibility = View.GONE
                (activity.binding as ActivityAudioRoomBinding).inputEdit.clearFocus()
            } catch (e: Exception) {
            }

            val rawChannel = textView?.text?.toString() ?: ""
            if (rawChannel.length > 0) {
                // Text containing '*' keeps the current channel, so the check below rejoins it
                // only when the connection state is not 3.
                val channel = if (rawChannel.contains("*")) activity.currentChannel else rawChannel
                if (activity.currentChannel != channel || activity.rtcEngine.getConnectionState() != 3) {
                    activity.checkChannelAndJoin(channel)
                }
                EventTracker.logger.f("user_action", "channel_create", null, null)
            }
        }
        // Returning false leaves the action unconsumed, so default editor handling still runs.
        return false
    }
}
