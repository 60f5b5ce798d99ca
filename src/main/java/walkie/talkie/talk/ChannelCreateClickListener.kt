/*
 * Publishes the typed channel name, uppercased, as a ChannelEvent on the RxBus, logs the action
 * and dismisses the private-channel view.
 */
package walkie.talkie.talk

import android.view.View
import android.widget.EditText
import java.util.Locale
import walkie.talkie.talk.event.ChannelEvent
import walkie.talkie.talk.utils.RxBus

class ChannelCreateClickListener(
    private val channelInput: EditText?,
    private val channelView: CustomBottomPrivateChannel
) : View.OnClickListener {

    override fun onClick(v: View) {
        val name = channelInput?.text?.toString()?.uppercase(Locale.getDefault()) ?: ""
        // A null input becomes an empty string, so any name under two characters does nothing.
        if (name.length >= 2) {
            RxBus.instance.post(ChannelEvent(name))
            EventTracker.logEvent("user_action", "channel_create_new", null, null)
            channelView.dismiss()
        }
    }
}
