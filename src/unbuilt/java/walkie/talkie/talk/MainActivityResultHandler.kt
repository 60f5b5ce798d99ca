/*
 * Loads a rewarded ad in the main activity only when the boolean result is false.
 */
package walkie.talkie.talk

class MainActivityResultHandler(private val activity: MainActivity) : Function1<Boolean, Unit> {

    override fun invoke(isGranted: Boolean) {
        val unsetCode = MainActivity.unsetCode
        if (!isGranted) {
            activity.loadRewardedAd()
        }
    }
}
