package walkie.talkie.talk

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

/**
 * Click handler for the debug screen: ACTION_COPY copies the debug device id. Its other action
 * accepted a channel entry from UserInfoPopup, which stays out of the build (the
 * DirectMessageActivity it opens exists nowhere), so that branch is dropped.
 */
class ClickActionListener(
    private val target: KeyEvent.Callback,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_COPY -> {
                // The target must be a DebugActivity, or the cast throws.
                val binding = (target as DebugActivity).binding
                val initialValue = DebugActivity.initialValue
                val systemService: Any? = target.getSystemService(Context.CLIPBOARD_SERVICE)
                val cm = systemService as ClipboardManager
                val textStr =
                    ClipData.newPlainText(
                        "text",
                        binding.deviceIdTv.text
                    )
                cm.setPrimaryClip(textStr)
                // The toast shows only when the clipboard actually holds the clip afterwards.
                if (cm.hasPrimaryClip()) {
                    Toast.makeText(target, "Device id copied success!!!", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object {
        const val ACTION_COPY = 0
    }
}
