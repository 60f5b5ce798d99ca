package walkie.talkie.talk.user

import android.content.Context
import android.util.Log
import android.view.View
import com.lxj.xpopup.core.e
import com.lxj.xpopup.util.d
import walkie.talkie.talk.R
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.WalkieApplication

/**
 * Popup with a single confirm button that silences one remote user's playback; uidInt must be set
 * before the confirm button is tapped.
 */
class MuteUserPopup(context: Context) : e(context) {

    companion object {
        private val TAG = MuteUserPopup::class.java.simpleName
    }

    var uidInt: Int? = null

    override fun p() {
        Log.e(TAG, "onCreate uidInt: $uidInt")
        // The confirm handler force-unwraps both the engine and uidInt, so either being null
        // throws at tap time rather than at setup.
        findViewById<View?>(R.id.confirm)?.setOnClickListener {
            (AppContextHolder.appContext as WalkieApplication).rtcEngine!!.adjustUserPlaybackSignalVolume(uidInt!!, 0)
            h()
        }
    }

    override fun r() {
        Log.e(TAG, "onShow")
    }

    override fun q() {
        Log.e(TAG, "onDismiss")
        super.q()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_mute_user
    }

    /**
     * Caps the popup at 85% of the value from d.f, truncated toward zero, e.g. 2000 gives 1700.
     */
    override fun getMaxHeight(): Int {
        return (d.f(context) * 0.85f).toInt()
    }
}
