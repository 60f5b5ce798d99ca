/*
 * Centered XPopup dialog of options for one user; its block button adds uid to the current user's
 * block list.
 */
package walkie.talkie.talk.user

import android.content.Context
import android.util.Log
import android.view.View
import walkie.talkie.talk.R

class UserOptionsPopup(context: Context) : com.lxj.xpopup.core.CenterPopupView(context) {

    /**
     * Must be set before the block button is clicked; null makes the click do nothing.
     */
    var uid: String? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_user_options
    }

    override fun onCreate() {
        Log.e(TAG, "onCreate")
        // If the layout lacks the button, findViewById gives null and no listener is set.
        findViewById<View>(R.id.userBlockButton)?.setOnClickListener(
            BlockUserClickListener(this)
        )
    }

    override fun onShow() {
        Log.e(TAG, "onShow")
    }

    override fun onDismiss() {
        Log.e(TAG, "onDismiss")
        // Passes dismissal on to CenterPopupView.
        super.onDismiss()
    }

    override fun getMaxHeight(): Int {
        // Caps the dialog at 85% of the screen height; for example 2000 px gives 1700.
        return (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
    }

    companion object {
        val TAG = UserOptionsPopup::class.java.simpleName
    }
}
