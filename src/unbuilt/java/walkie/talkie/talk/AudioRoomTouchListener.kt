/*
 * Push-to-talk handling for the channel mic button. While the engine reports connection state 3,
 * it decides whether the user may speak, applies press and release visuals, and switches the
 * client role on press. On release it may open a cached IapTipPopup for non-VIP users over the
 * speaker limit. Every touch, connected or not, hides the message list, and the touch is never
 * consumed.
 */
package walkie.talkie.talk

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.lxj.xpopup.XPopup
import walkie.talkie.talk.databinding.ActivityAudioRoomBinding
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.user.IapTipPopup

class AudioRoomTouchListener(private val activity: MainActivity) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (activity.rtcEngine.getConnectionState() == 3) {
            // VIP users and users who are already speaking skip the limit check.
            val canSpeak = if (LocalPreferences.isVip() || activity.speaking) {
                true
            } else {
                val currentMembers = activity.talkingUserIds.size
                // Channels starting with '_' use s_speaker_limit (default 10), and others use
                // g_speaker_limit (default 5). With the defaults, 5 talkers in a normal channel
                // gives 5 < 5, which is false, so speaking is refused.
                val underLimit = if (activity.currentChannel.startsWith("_")) {
                    (currentMembers < LocalPreferences.getLong("s_speaker_limit", 10L))
                } else {
                    (currentMembers < LocalPreferences.getLong("g_speaker_limit", 5L))
                }
                if (!underLimit) {
                    // Speaker slots are full: show the blocked state on the mic button
                    (activity.binding as ActivityAudioRoomBinding).backButtonIcon.setImageResource(2131231336)
                    (activity.binding as ActivityAudioRoomBinding).backButtonIcon.setColorFilter(ContextCompat.getColor(activity, 2131100482))
                    (activity.binding as ActivityAudioRoomBinding).onlineCountText.text = activity.getString(2131886335)
                    (activity.binding as ActivityAudioRoomBinding).onlineCountText.setTextColor(ContextCompat.getColor(activity, 2131100482))
                }
                underLimit
            }

            // callMode is set on every touch while connected, whether or not speaking is allowed.
            activity.callMode = true

            // Action 1 is MotionEvent.ACTION_UP, and the runnable posted here runs 300 ms after
            // release.
            if (motionEvent.action == 1) {
                (activity.binding as ActivityAudioRoomBinding).sendButton.postDelayed(com.google.firebase.firestore.local.m1(activity, 4), 300L)
                (activity.binding as ActivityAudioRoomBinding).sendButton.setText(R.string.release_send)
                (activity.binding as ActivityAudioRoomBinding).onlineCountText.setText(R.string.message_recording)
                (activity.binding as ActivityAudioRoomBinding).onlineCountText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
                (activity.binding as ActivityAudioRoomBinding).backButtonIcon.setImageResource(R.drawable.channel_mic_active)
                val isPrivate = activity.currentChannel.startsWith("_")
                // Channels starting with '_' tint the mic icon pink, and others use the standard
                // highlight.
                if (isPrivate) {
                    (activity.binding as ActivityAudioRoomBinding).backButtonIcon.setColorFilter(ContextCompat.getColor(activity, R.color.walkie_highlight_pink))
                } else {
                    (activity.binding as ActivityAudioRoomBinding).backButtonIcon.setColorFilter(ContextCompat.getColor(activity, R.color.walkie_highlight))
                }
                view.setActivated(false)

                // The tip popup appears only when the user may not speak, is not VIP and inChannel
                // is false. Setting inChannel afterwards keeps later releases from reopening the
                // popup while the flag stays set.
                if (!canSpeak && (!LocalPreferences.isVip() && !activity.inChannel)) {
                    val userCallback = IapTipPopup(activity)
                    // The popup is built and configured once, then cached in activity.userCallback
                    // for reuse.
                    if (activity.userCallback == null) {
                        val popup = XPopup.Builder(activity)
                        popup.a.h = false
                        popup.a.a = true
                        popup.a.b = false
                        popup.asCustom(userCallback)
                        activity.userCallback = userCallback
                    }
                    val callback = activity.userCallback
                    if (callback != null && !callback.o()) {
                        val shareDialog = activity.shareDialog
                        // An open share dialog is dismissed before the tip popup is shown.
                        if (shareDialog != null && shareDialog.isShowing) {
                            activity.shareDialog?.dismiss()
                        }
                        activity.userCallback?.s()
                        activity.inChannel = true
                    }
                }
            }

            // Action 0 is MotionEvent.ACTION_DOWN. Only a permitted speaker gets setClientRole(1)
            // and the transmit label, but every user gets the send text cleared and the view
            // activated.
            if (motionEvent.action == 0) {
                if (canSpeak) {
                    activity.rtcEngine.setClientRole(1)
                    (activity.binding as ActivityAudioRoomBinding).onlineCountText.setText(R.string.walkie_talkie_tx)
                    (activity.binding as ActivityAudioRoomBinding).onlineCountText.setTextColor(ContextCompat.getColor(activity, R.color.colorAccent))
                }
                (activity.binding as ActivityAudioRoomBinding).sendButton.text = ""
                view.setActivated(true)
            }
        }

        if ((activity.binding as ActivityAudioRoomBinding).messageList.visibility != View.GONE) {
            (activity.binding as ActivityAudioRoomBinding).messageList.visibility = View.GONE
        }
        // Returning false leaves the touch unconsumed, so other listeners on the view still
        // receive it.
        return false
    }
}
