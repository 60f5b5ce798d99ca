package walkie.talkie.talk.user

import android.content.Context
import android.util.Log
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import walkie.talkie.talk.R
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.WalkieApplication

/**
 * Popup with a single confirm button that silences one remote user's playback; uidInt must be set
 * before the confirm button is tapped.
 */
class MuteUserPopup(context: Context) : CenterPopupView(context) {

    companion object {
        private val TAG = MuteUserPopup::class.java.simpleName
    }

    var uidInt: Int? = null

    override fun onCreate() {
        Log.e(TAG, "onCreate uidInt: $uidInt")
        // The confirm handler force-unwraps both the engine and uidInt, so either being null
        // throws at tap time rather than at setup.
        findViewById<View?>(R.id.confirm)?.setOnClickListener {
            (AppContextHolder.appContext as WalkieApplication).rtcEngine!!.adjustUserPlaybackSignalVolume(uidInt!!, 0)
            dismiss()
        }
    }

    override fun onShow() {
        Log.e(TAG, "onShow")
    }

    override fun onDismiss() {
        Log.e(TAG, "onDismiss")
        super.onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_mute_user
    }

    /**
     * Caps the popup at 85% of the screen height, truncated toward zero, e.g. 2000 gives 1700.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }
}
