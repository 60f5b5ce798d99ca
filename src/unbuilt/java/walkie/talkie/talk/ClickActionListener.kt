package walkie.talkie.talk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import walkie.talkie.talk.databinding.DebugActivityBinding
import walkie.talkie.talk.repository.remote.RemoteUserRepository
import walkie.talkie.talk.user.UserInfoPopup

/**
 * One click handler for two targets: ACTION_COPY copies the debug device id, any other action
 * accepts a channel entry from a user popup.
 */
class ClickActionListener(
    private val target: KeyEvent.Callback,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_COPY -> {
                // The target must be a DebugActivity for ACTION_COPY and a UserInfoPopup
                // otherwise, or the cast throws.
                val binding = (target as DebugActivity).binding
                val initialValue = DebugActivity.initialValue
                val systemService: Any? = target.getSystemService(Context.CLIPBOARD_SERVICE)
                val cm = systemService as ClipboardManager
                val textStr =
                    ClipData.newPlainText(
                        "text",
                        (binding as DebugActivityBinding).deviceIdTv.text
                    )
                cm.setPrimaryClip(textStr)
                // The toast shows only when the clipboard actually holds the clip afterwards.
                if (cm.hasPrimaryClip()) {
                    Toast.makeText(target, "Device id copied success!!!", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                (target as UserInfoPopup).run {
                    val tag = UserInfoPopup.TAG
                    // An empty or null uid sends no message, but the popup still closes and the
                    // click is still logged.
                    uid?.takeIf { it.isNotEmpty() }?.let {
                        RemoteUserRepository.sendCommonMessage(
                            it,
                            "channelEntryAccept",
                            target.channel,
                            UserInfoPopup.NoOpSecondAction
                        )
                    }
                    h()
                }
                EventTracker.logEvent("join_secret_clk", itemName = "1")
            }
        }
    }

    companion object {
        const val ACTION_COPY = 0
    }
}
