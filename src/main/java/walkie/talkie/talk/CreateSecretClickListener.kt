/*
 * Handles the create-secret button: premium users submit the passcode at once, others go through a
 * rewarded ad, which is shown if ready or else loaded while a wait message appears.
 */
package walkie.talkie.talk

import android.view.View
import android.widget.TextView
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.CustomBottomPrivateChannel.CustomerPagerAdapter

class CreateSecretClickListener(
    private val channel: CustomBottomPrivateChannel,
    private val textView: TextView?,
    private val pagerAdapter: CustomerPagerAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (LocalPreferences.isPremium())
            channel.submitPasscode()
        else {
            val activity = channel.context as? MainActivity
            // A context that is not a MainActivity counts as not ready and falls through to the
            // load branch.
            if (activity != null && activity.rewardedAdLazy.value.rewardedAd.isReady)
                channel.showAdIfReady()
            else {
                channel.shouldShowAd = true
                (channel.context as? MainActivity)?.loadRewardedAd()
                EventTracker.logEvent("rads_load")
                textView?.text = pagerAdapter.context.getString(R.string.please_wait_for_ads)
            }
        }
        // Logged on every click, whichever branch ran.
        EventTracker.logEvent("user_action", "create_secret", null, null)
    }
}
