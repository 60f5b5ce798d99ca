/*
 * Pairs an Activity with an optional completion listener that SdkInitMuteListener notifies.
 */
package guru.ads.applovin.max

import android.app.Activity

class AdActivityHolder(val activity: Activity) {
    var listener: CompletionListener? = null
}
