/*
 * Watches a channel list. Once a non-empty list arrives, it marks the app as no longer
 * first-opened and sends the welcome activity to the main screen.
 */
package walkie.talkie.talk

import androidx.lifecycle.Observer

import walkie.talkie.talk.repository.local.LocalPreferences

class FirstOpenObserver(private val activity: WelcomeActivityPSNew) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        val channels = it as List<*>?
        val i = WelcomeActivityPSNew.ZERO
        channels?.let {
            val i2 = channels.size
            // A null or empty list leaves both the flag and the screen unchanged.
            if (!channels.isNullOrEmpty()) {
                LocalPreferences.putBoolean("is_first_open", false)
                activity.navigateToMain(activity.intent)
                return
            }
        }
    }
}
