/*
 * Shows another user's avatar and name in a popup with close, direct-message and profile actions.
 * Callers set uid, channel, name and avatar before p runs, since p reads them once to build the
 * views. The direct-message action runs only if checkPrivateImEnabled runs its block, then calls h
 * and opens DirectMessageActivity for uid and channel. The profile action calls h first, then
 * opens ProfileActivity only when checkMePresent reports a null message.
 */
package walkie.talkie.talk.user

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.e
import com.lxj.xpopup.util.d
import walkie.talkie.talk.AvatarResources
import walkie.talkie.talk.R
import walkie.talkie.talk.base.BaseActivity

@SuppressLint("ViewConstructor")
class UserInfoPopup(activity: BaseActivity) : e(activity) {

    companion object {
        private val TAG = UserInfoPopup::class.java.simpleName
    }

    var uid: String? = null
    var channel: String? = null
    var name: String? = null
    var avatar: String? = null

    override fun p() {
        Log.e(TAG, "onCreate")
        val avatarResId = AvatarResources.getAvatarResource(avatar)
        findViewById<ImageView?>(R.id.avatar)?.setImageResource(avatarResId)
        findViewById<TextView?>(R.id.name)?.text = name
        findViewById<View?>(R.id.close)?.setOnClickListener {
            h()
        }
        findViewById<View?>(R.id.dm)?.setOnClickListener {
            (context as? BaseActivity)?.checkPrivateImEnabled {
                h()
                // uid must be set by this point, or the !! throws.
                DirectMessageActivity.navigate(context, uid!!, channel)
            }
        }
        findViewById<View?>(R.id.user_profile)?.setOnClickListener {
            h()
            (context as BaseActivity).checkMePresent {
                if (it.message == null) {
                    ProfileActivity.navigate(context, uid!!)
                }
            }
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
        return R.layout.popup_user_info
    }

    /**
     * Returns 85% of d.f(context), truncated toward zero.
     */
    override fun getMaxHeight(): Int {
        return (d.f(context) * 0.85f).toInt()
    }
}
