package walkie.talkie.talk

/**
 * Casts the incoming value to a list and hands runOnUiThread an object built from code 4, the
 * activity and that list. A value that is not a list throws.
 */
class UsersListUpdater(private val activity: MainActivity) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val it = p1 as List<*>
        val unsetCode = MainActivity.unsetCode
        it.size
        activity.runOnUiThread(
            com.google.firebase.firestore.remote.e(
                4,
                activity,
                it
            )
        )
    }
}
