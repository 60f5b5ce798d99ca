package walkie.talkie.talk.user

import android.content.Context
import android.util.Log
import android.view.View
import com.google.firebase.firestore.FieldValue
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.remote.MuteQueryCompleteListener

/**
 * Popup with a single confirm button that mutes one remote user (mute list and playback); uidInt
 * must be set before the confirm button is tapped.
 */
class MuteUserPopup(context: Context) : CenterPopupView(context) {

    companion object {
        private val TAG = MuteUserPopup::class.java.simpleName
    }

    var uidInt: Int? = null

    override fun onCreate() {
        Log.e(TAG, "onCreate uidInt: $uidInt")
        // Confirm adds uidInt to the user's muteList (as the direct mute does), then MuteUserAction
        // sets its playback volume to 0 and dismisses; a null uidInt throws at tap time.
        findViewById<View?>(R.id.confirm)?.setOnClickListener {
            FirestoreUserQueries.getUserDocument()?.update("muteList", FieldValue.arrayUnion(uidInt!!.toLong()))
                ?.addOnCompleteListener(MuteQueryCompleteListener(uidInt!!.toLong(), MuteUserAction(this)))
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
