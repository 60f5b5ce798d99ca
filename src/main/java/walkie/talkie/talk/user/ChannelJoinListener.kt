/*
 * Click handler for a channel popup that joins a room one of two ways, then logs the click and
 * closes the popup.
 */
package walkie.talkie.talk.user

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.repository.remote.RemoteUserRepository
import walkie.talkie.talk.utils.ShareHelper

class ChannelJoinListener(private val channelName: String?,
    private val popup: ChannelDialog,
    private val roomId: String?,
    private val view: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        // A join happens only for a non-null, non-empty channel name. The event log and the
        // dismissal below run in every case.
        channelName?.apply {
            if (isNotEmpty()) {
                // A room id starting with "_" sends a "channelEntryRequest" message with a
                // callback bound to the text view. Any other id, including null, opens
                // MainActivity with a room link as its data.
                if (roomId?.startsWith("_") == true) {
                    RemoteUserRepository.sendCommonMessage(
                        channelName, "channelEntryRequest", roomId,
                        ChannelDialog.ChannelDialogCallback(view, channelName)
                    )
                } else {
                    Intent(view.context, MainActivity::class.java).apply {
                        data = Uri.parse(ShareHelper.buildRoomLink(roomId))
                    }.also {
                        // The intent is built from the text view's context, so the join needs that
                        // view to still have a context.
                        view.context?.startActivity(it)
                    }
                }
            }
        }

        EventTracker.logEvent("join_clk", null, "1")
        popup.dismiss()
    }
}
