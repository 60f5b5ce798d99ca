/*
 * Switches the channel input between browsing and editing as it gains or loses focus.
 */
package walkie.talkie.talk

import android.text.TextUtils
import android.view.View
import walkie.talkie.talk.databinding.ActivityAudioRoomBinding
import java.util.ArrayList

class AudioRoomFocusListener(private val activity: MainActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val privateChannelPopup = activity.privateChannelPopup
            val isPrivateChannelShowing = privateChannelPopup?.o() == true
            val backPopup = activity.backPopup
            // The input counts as blocked when o() is true on any of privateChannelPopup,
            // backPopup or followSheet. A null popup counts as false.
            var isPopupShowing = isPrivateChannelShowing || backPopup?.o() == true
            val followSheet = activity.followSheet
            if (isPopupShowing || followSheet?.o() == true) {
                isPopupShowing = true
            }
            
            if (!isPopupShowing) {
                (activity.binding as ActivityAudioRoomBinding).messageList.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(activity.currentChannel)) {
                    // The current channel is saved in pendingChannel before the field is blanked
                    // and the channel list emptied, so it can be restored on blur.
                    activity.pendingChannel = activity.currentChannel
                    (activity.binding as ActivityAudioRoomBinding).inputEdit.setText("")
                    activity.channelAdapter.channels = ArrayList()
                    activity.channelAdapter.notifyDataSetChanged()
                }
                activity.refreshChannelList()
                activity.maybeShowAppRate()
            }
        }

        if (hasFocus) {
            // autoJoin is set on every focus gain, even when a popup blocked the steps above.
            activity.autoJoin = true
        } else {
            val inputEditText = (activity.binding as ActivityAudioRoomBinding).inputEdit
            val isInputEmpty = TextUtils.isEmpty(inputEditText.text.toString())
            // Losing focus with an empty field restores the saved name: focusing on 'abc' blanks
            // the text, and leaving without typing puts 'abc' back.
            if (isInputEmpty && !TextUtils.isEmpty(activity.pendingChannel)) {
                activity.setChannelName(activity.pendingChannel)
            }
        }
    }
}
