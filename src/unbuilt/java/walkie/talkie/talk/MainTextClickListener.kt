/*
 * On click, hides the message list and sets the channel name to the text given at construction.
 */
package walkie.talkie.talk

import android.view.View

class MainTextClickListener(private val text: String, private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding
        binding.messageList.visibility = View.GONE
        activity.setChannelName(text)
    }
}
