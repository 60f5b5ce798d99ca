/*
 * Shows a block/follow attach list next to the clicked view. popup.blocked is first recomputed
 * from the current user's blockList, so the labels match what BlockFollowOptionListener does,
 * while popup.following is used as already set. The array order makes position 0 block and
 * position 1 follow.
 */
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
        popup.blocked = FirestoreUserQueries.currentUser?.blockList?.contains(userId) == true
        val blockOption = view.context.getString(if(popup.blocked) R.string.popup_unblock else R.string.popup_block)
        val unfollowOption = view.context.getString(if(popup.following) R.string.popup_unfollow else R.string.popup_follow)

        // Show a popup for block and follow
        val listener = BlockFollowOptionListener(view, imageView, userId, popup)
        com.lxj.xpopup.XPopup.Builder(view.context).atView(view).hasShadowBg(false)
            .asAttachList(arrayOf(blockOption, unfollowOption), null, listener, 0, 0)
            .show()
    }
}
