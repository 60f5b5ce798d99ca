/*
 * Runs one deferred action using two objects, d and e, with c choosing which. Cases 0 to 2 pass
 * them to static helpers. Any other c refreshes the blocked-users list.
 */
package androidx.room

import androidx.recyclerview.widget.DiffUtil
import com.inmobi.media.a9
import com.inmobi.media.j9
import com.inmobi.media.z8
import com.yandex.mobile.ads.impl.wz0
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.user.BlockActivity
import walkie.talkie.talk.user.UserDiffCallback

class w(@JvmField val c: Int, @JvmField val d: Any, @JvmField val e: Any): Runnable {
    override fun run() {
        when(c){
            0 -> TransactionExecutor.a(d as Runnable, e as TransactionExecutor)
            1 -> j9.a((d as z8), (e as a9))
            2 -> wz0.d((d as wz0), (e as wz0.a))
            else -> {
                val activity = d as BlockActivity
                val newUserList = e as List<FirestoreUser>
                // The diff compares the adapter's current list with the new one before users is
                // replaced. Dispatching it then sends item-level insert, remove, move and change
                // events. true turns on move detection.
                val diff = DiffUtil.calculateDiff(UserDiffCallback(activity.adapter.users, newUserList), true)
                activity.adapter.users = newUserList
                diff.dispatchUpdatesTo(activity.adapter)
                activity.adapter.users.size
            }
        }
    }

}
