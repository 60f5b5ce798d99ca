package walkie.talkie.talk.user

import android.view.View
import android.widget.ImageView
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.remote.FirestoreUserQueries

class UserMoreClickListener(
    private val popup: ChannelDialog,
    private val userId: String?,
    private val imageView: ImageView
): View.OnClickListener {
    override fun onClick(view: View) {
        // 判断当前是否已经Block过
        popup.hadBlocked = FirestoreUserQueries.currentUser?.blockList?.contains(userId) == true
        val blockOption = view.context.getString(if(popup.hadBlocked) R.string.popup_unblock else R.string.popup_block)
        val unfollowOption = view.context.getString(if(popup.following) R.string.popup_unfollow else R.string.popup_follow)

        // Show a popup for block and follow
        val option = com.lxj.xpopup.core.i()
        option.e = view
        option.d = false

        val listener = BlockFollowOptionListener(view, imageView, userId, popup)
        val optionsPopup = com.lxj.xpopup.impl.a(view.context)
        // Order matters: BlockFollowOptionListener treats position 0 as block and position 1 as
        // follow.
        optionsPopup.z = arrayOf(blockOption, unfollowOption)
        optionsPopup.A = null
        optionsPopup.q += 0
        optionsPopup.p += 0
        optionsPopup.B = listener
        optionsPopup.c_4 = option

        optionsPopup.s()
    }
}
