/*
 * Stores the current time in UserCache under the user's uid. Then, only for a following-in-channel
 * row, it greys the action button to half alpha and relabels it with the cancel string.
 */
package walkie.talkie.talk.user

import androidx.recyclerview.widget.RecyclerView
import walkie.talkie.talk.R
import walkie.talkie.talk.repository.model.FirestoreUser

/**
 * Records the follow time for the user and disables the row's action button.
 */
class UpdateFollowingItemAction(private val user: FirestoreUser, private val holder: RecyclerView.ViewHolder) : Function0<Unit> {
	override fun invoke() {
		// Without a uid, nothing is cached and the row is left as it is.
		val uid = user.profile?.uid ?: return
		val timestamp = System.currentTimeMillis()
				UserCache.userCache.put(uid, timestamp)
					// Holders of other types fail the safe cast, so only the cache write happens
					// for them.
					val followingHolder = holder as? UserAdapter.ItemUserFollowingInChannelViewHolder
						followingHolder?.binding?.actionText?.isEnabled = false
							followingHolder?.binding?.actionText?.alpha = 0.5f
								followingHolder?.binding?.actionText?.text = holder?.itemView?.context?.getString(R.string.cancel)
									}
}
