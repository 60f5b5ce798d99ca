/*
 * Reacts to updates of the purchase list, ignoring a null list. A non-empty list marks the user
 * premium. The flag is written to preferences only when it differs from the stored value. The
 * private channel pager is then refreshed, and ads are either hidden or loaded depending on the
 * flag.
 */
package walkie.talkie.talk

import android.view.View
import androidx.lifecycle.Observer
import walkie.talkie.talk.repository.local.LocalPreferences

class PremiumStatusObserver(
    private val activity: MainActivity,
) : Observer<List<*>?> {

    override fun onChanged(purchases: List<*>?) {
        purchases?.let {
            // An empty list sets premiumUser to false, which leads to the ad-loading branch below.
            activity.premiumUser = purchases.isNotEmpty()

            if (LocalPreferences.getPremiumUser() != activity.premiumUser) {
                LocalPreferences.putBoolean("premium_user", activity.premiumUser)
            }

            activity.privateChannelSheet?.pagerAdapter?.notifyDataSetChanged()

            if (activity.premiumUser) {
                activity.binding.bannerMopubview.visibility = View.GONE
                activity.binding.sendIcon.visibility = View.INVISIBLE
            } else {
                activity.loadBannerAd()
                activity.loadInterstitialAd(activity.applicationContext)
                activity.loadRewardedAd()
            }
        }
    }
}
