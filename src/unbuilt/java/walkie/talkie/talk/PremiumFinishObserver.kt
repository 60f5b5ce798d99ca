package walkie.talkie.talk

import androidx.lifecycle.Observer
import com.android.billingclient.api.Purchase

/**
 * Closes the premium screen once any purchase is reported.
 */
class PremiumFinishObserver(private val activity: PremiumActivity) : Observer<List<Purchase>?> {

    override fun onChanged(t: List<Purchase>?) {
        // Null and empty lists both leave the screen open.
        if (t == null) {
            return
        }
        t.size
        if (t.isNotEmpty()) {
            activity.finish()
        }
    }
}
