/*
 * DiffUtil callback for lists of users. Two entries are the same item when their profile uidInt
 * values are equal. Their contents are the same when name and avatar both match.
 */
package walkie.talkie.talk.user

import androidx.recyclerview.widget.DiffUtil
import walkie.talkie.talk.repository.model.FirestoreUser

class UserDiffCallback(
    private val oldDatas: List<FirestoreUser>,
    private val newList: List<FirestoreUser>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldDatas.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two users that both lack a profile compare as the same item, because both sides are
        // null.
        return oldDatas[oldItemPosition].profile?.uidInt == newList[newItemPosition].profile?.uidInt
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Changes to profile fields other than name and avatar do not count as content changes.
        return oldDatas[oldItemPosition].profile?.name == newList[newItemPosition].profile?.name &&
                oldDatas[oldItemPosition].profile?.avatar == newList[newItemPosition].profile?.avatar
    }
}
