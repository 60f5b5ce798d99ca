package walkie.talkie.talk.views

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.open.tiktok.api.TiktokOpenApi
import walkie.talkie.talk.utils.ShareHelper

/**
 * Lists the share targets for the channel; a tap hands the channel to ShareHelper and closes the
 * dialog. The anchor view is kept for placement only. TikTok/Snapchat hand-offs are not written.
 */
class ShareDialog(
    activity: Activity,
    channel: String,
    val secret: Boolean,
    val tiktokApi: TiktokOpenApi?
) : Dialog(activity) {
    var anchorView: View? = null
        private set

    init {
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        for (type in listOf(ShareHelper.ShareChannel.SMS, ShareHelper.ShareChannel.WHATSAPP, ShareHelper.ShareChannel.MORE)) {
            list.addView(TextView(activity).apply {
                text = type.name
                setPadding(48, 32, 48, 32)
                setOnClickListener {
                    ShareHelper.share(activity, channel, "", type)
                    dismiss()
                }
            })
        }
        setContentView(list)
    }

    fun setAnchorView(view: View) {
        anchorView = view
    }
}
