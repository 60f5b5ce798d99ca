/*
 * Once the AppLovin SDK has finished initializing, applies the muted flag to both the AppLovin SDK
 * settings and InneractiveAdManager video muting, then signals the holder's completion listener if
 * one is set.
 */
package guru.ads.applovin.max

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.fyber.inneractive.sdk.external.InneractiveAdManager

class SdkInitMuteListener(private val owner: AdActivityHolder, private val muted: Boolean) :
    AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(config: AppLovinSdkConfiguration) {
        val sdk = AppLovinSdk.getInstance(owner.activity)
        sdk.settings.setMuted(muted)
        InneractiveAdManager.setMuteVideo(muted)
        owner.listener?.onCompleted()
    }
}
