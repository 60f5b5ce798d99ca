/*
 * When the observed purchase list is non-empty, sets is_first_open to false and hands the
 * activity's intent to finishToMain. Null or empty lists change nothing.
 */
package walkie.talkie.talk

import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase
import walkie.talkie.talk.repository.local.LocalPreferences

class WelcomeFirstOpenObserver(private val activity: WelcomeActivityAnim) : Observer<List<Purchase>?> {

    override fun onChanged(t: List<Purchase>?) {
        if (t == null) {
            return
        }
        t.size
        if (t.isNotEmpty()) {
            LocalPreferences.putBoolean("is_first_open", false)
            activity.finishToMain(activity.intent)
        }
    }
}
