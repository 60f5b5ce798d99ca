package walkie.talkie.talk.views

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.aweme.share.Share
import com.bytedance.sdk.open.tiktok.api.TiktokOpenApi
import com.snapchat.kit.sdk.SnapCreative
import com.snapchat.kit.sdk.creative.models.SnapLiveCameraContent
import java.io.File
import walkie.talkie.talk.R
import walkie.talkie.talk.utils.ShareHelper
import walkie.talkie.talk.utils.ShareHelper.ShareChannel

/**
 * Lists the share targets for the channel; a tap hands the channel to its target and closes the
 * dialog. SMS, WhatsApp and "more" go out through ShareHelper's intents, Snapchat gets the link as
 * a camera attachment, and TikTok (offered only when its API was set up) gets a picture of the
 * share text. The anchor view is kept for placement only.
 */
class ShareDialog(
    private val activity: Activity,
    private val channel: String,
    val secret: Boolean,
    private val tiktokApi: TiktokOpenApi?
) : Dialog(activity), View.OnClickListener {
    var anchorView: View? = null
        private set

    init {
        setContentView(R.layout.dialog_share)
        // The empty link leaves just the message and the channel name as a preview.
        findViewById<TextView>(R.id.share_dialog_text).text = ShareHelper.shareText(activity, channel, "")
        // Hidden without an API object, so shareToTiktok is only reached when tiktokApi is set.
        findViewById<View>(R.id.share_dialog_tiktok).isVisible = tiktokApi != null
        for (id in intArrayOf(R.id.share_dialog_sms, R.id.share_dialog_whatsapp, R.id.share_dialog_snapchat, R.id.share_dialog_tiktok, R.id.share_dialog_more)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    fun setAnchorView(view: View) {
        anchorView = view
    }

    /**
     * Every tap closes the dialog, including taps on ids not handled here.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.share_dialog_sms -> ShareHelper.share(activity, channel, "", ShareChannel.SMS)
            R.id.share_dialog_whatsapp -> ShareHelper.share(activity, channel, "", ShareChannel.WHATSAPP)
            R.id.share_dialog_more -> ShareHelper.share(activity, channel, "", ShareChannel.MORE)
            // The link is built before the send, so the camera content always carries the finished
            // link.
            R.id.share_dialog_snapchat -> ShareHelper.share(activity, channel, ShareChannel.SNAPCHAT, object : ShareHelper.ResultCallback {
                override fun onResult(result: String) {
                    SnapCreative.getApi(activity).send(SnapLiveCameraContent().apply { attachmentUrl = result })
                }
            })
            R.id.share_dialog_tiktok -> shareToTiktok()
        }
        dismiss()
    }

    /** TikTok takes pictures only: the share text is drawn into a PNG that the request names. */
    private fun shareToTiktok() {
        // Renders the preview text view as drawn, so it must already be laid out and showing.
        val file = ShareHelper.writePng(findViewById(R.id.share_dialog_text), File(activity.externalCacheDir, "tiktok_share.png"))
        val req = Share.Request()
        req.mMediaContent = MediaContent().apply { mMediaObject = ImageObject().apply { mImagePaths = arrayListOf(file.absolutePath) } }
        // Names the activity that the share result is delivered back to.
        req.callerLocalEntry = "walkie.talkie.talk.MainActivity"
        tiktokApi?.share(req)
    }
}
