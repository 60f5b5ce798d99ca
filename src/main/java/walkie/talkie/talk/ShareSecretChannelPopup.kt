/*
 * Centered XPopup dialog that shows a secret-channel code with a share button and reports when it
 * is shown and closed. The code can be set before or after the layout exists: the setter fills the
 * view at once, and onCreate fills it again from the stored value. Share clicks go to
 * ShareClickListener, which reads code at click time, so the latest value is the one shared.
 */
package walkie.talkie.talk

import android.content.Context
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

class ShareSecretChannelPopup(context: Context) : CenterPopupView(context) {

    companion object {
        val TAG = ShareSecretChannelPopup::class.java.simpleName
    }

    /**
     * Setting the code refreshes the view immediately; before the layout exists the lookup finds
     * nothing and onCreate() fills it instead.
     */
    var code: String? = null
        set(value) {
            field = value
            fillData()
        }

    private fun fillData() {
        findViewById<TextView>(R.id.channel_qr_code_source)?.text = code
    }

    /**
     * Set on the first onShow, so each popup instance logs its impression event once however often
     * it is shown, while the close event is logged on every dismiss.
     */
    var hadReportImp = false

    override fun onShow() {
        Log.e(TAG, "onShow")
        if (!hadReportImp) {
            hadReportImp = true
            EventTracker.logEvent("secret_channel_share_pop_imp")
        }
    }

    override fun onCreate() {
        Log.e(TAG, "onCreate")
        findViewById<View>(R.id.share_button)?.setOnClickListener(ShareClickListener(this))
        findViewById<TextView>(R.id.share_content)?.text =
            Html.fromHtml(context.getString(R.string.share_message))
        // A null or empty code leaves the text view as the layout defines it.
        if (!code.isNullOrEmpty()) {
            findViewById<TextView>(R.id.channel_qr_code_source)?.text = code
        }
    }

    override fun onDismiss() {
        Log.e(TAG, "onDismiss")
        EventTracker.logEvent("secret_channel_share_pop_close")
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.share_secret_channel_popup_layout

    /**
     * Caps the height at 85% of the screen, truncated: a 2000 px screen gives 1700 px.
     */
    override fun getMaxHeight(): Int =
        (XPopupUtils.getScreenHeight(context) * .85f).toInt()
}
