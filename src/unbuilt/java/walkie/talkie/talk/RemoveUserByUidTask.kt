/*
 * Removes the first caster whose profile uid matches the given id from the adapter and notifies
 * the removal. Nothing happens if no caster matches.
 */
package walkie.talkie.talk

class RemoveUserByUidTask(
    private val activity: MainActivity,
    private val userId: Int
) : Runnable {

    override fun run() {
        val unsetCode = MainActivity.unsetCode
        var idx = -1
        for ((index, casterData) in activity.casterAdapter.items.withIndex()) {
            if (casterData.profile?.uidInt != null && casterData.profile?.uidInt == userId) {
                idx = index
                break
            }
        }
        // Also stops if idx lies past the end of the list.
        if (idx < 0 || activity.casterAdapter.items.size < idx + 1) return

        activity.casterAdapter.items.removeAt(idx)
        activity.casterAdapter.notifyItemRemoved(idx)
    }
}
