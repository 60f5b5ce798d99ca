package walkie.talkie.talk

import android.view.View
import walkie.talkie.talk.utils.ShareHelper

/**
 * Shares the popup's current code through the generic share channel and records the action. The
 * popup shows the bare code; it is shared with its '_' prefix so the link names a secret channel.
 */
class ShareClickListener(private val popup: ShareSecretChannelPopup) : View.OnClickListener {

    override fun onClick(view: View?) {
        val code = popup.code
        ShareHelper.share(popup.context, "_$code", "", ShareHelper.ShareChannel.MORE)
        EventTracker.logEvent("user_action", "share_secret_channel_create", code, null)
    }
}
