package walkie.talkie.talk

import androidx.lifecycle.Observer

/**
 * Closes the premium screen once any purchase is reported (the cached entitlements are non-empty).
 */
class PremiumFinishObserver(private val activity: PremiumActivity) : Observer<List<*>?> {

    override fun onChanged(t: List<*>?) {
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
