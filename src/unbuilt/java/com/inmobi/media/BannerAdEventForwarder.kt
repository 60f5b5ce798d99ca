/*
 * Adapts the InMobi banner callback set to a BannerAdEventListener, passing each event and its
 * arguments on unchanged. The exception is onImraidLog, which reaches an optional helper through
 * reflection instead of calling the listener.
 */
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiBanner
import com.inmobi.ads.listeners.BannerAdEventListener

class BannerAdEventForwarder(
    val adEventListener: BannerAdEventListener
) : AdEventCallbacks<InMobiBanner>() {

    override fun onAdClicked(ad: InMobiBanner, params: Map<Any, Any>) {
        this.adEventListener.onAdClicked(ad, params)
    }

    override fun onAdDismissed(ad: InMobiBanner) {
        this.adEventListener.onAdDismissed(ad)
    }

    override fun onAdDisplayed(ad: InMobiBanner) {
        this.adEventListener.onAdDisplayed(ad)
    }

    override fun onAdFetchFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
        this.adEventListener.onAdFetchFailed(ad, status)
    }

    override fun onAdFetchSuccessful(ad: InMobiBanner, info: AdMetaInfo) {
        this.adEventListener.onAdFetchSuccessful(ad, info)
    }

    override fun onAdImpression(ad: InMobiBanner) {
        this.adEventListener.onAdImpression(ad)
    }

    override fun onAdLoadFailed(ad: InMobiBanner, status: InMobiAdRequestStatus) {
        this.adEventListener.onAdLoadFailed(ad, status)
    }

    override fun onAdLoadSucceeded(ad: InMobiBanner, info: AdMetaInfo) {
        this.adEventListener.onAdLoadSucceeded(ad, info)
    }

    override fun onImraidLog(ad: InMobiBanner, data: String) {
        try {
            // Forward the log to the optional IMraidLog helper, if it is on the class path
            val clazz: Class<*> = Class.forName("IMraidLog")
            // Only a method declared on that class itself with exactly these parameter types
            // matches, and the unqualified name looked up above only finds a class in the default
            // package.
            val declaredMethod = clazz.getDeclaredMethod(
                "imraidLog",
                BannerAdEventListener::class.java,
                InMobiBanner::class.java,
                String::class.java
            )
            // A new helper is built through its no-argument constructor on every call, and it
            // receives the listener, banner and log text in this order.
            declaredMethod.invoke(clazz.newInstance(), this.adEventListener, ad, data)
        } catch (e: Exception) {
            // Any failure, from a missing class or method to an exception thrown inside the
            // helper, is printed, and the log is otherwise dropped.
            e.printStackTrace()
        }
    }

    /**
     * A null payload is passed on as null.
     */
    override fun onRequestPayloadCreated(payload: ByteArray?) {
        this.adEventListener.onRequestPayloadCreated(payload)
    }

    override fun onRequestPayloadCreationFailed(status: InMobiAdRequestStatus) {
        this.adEventListener.onRequestPayloadCreationFailed(status)
    }

    override fun onRewardsUnlocked(ad: InMobiBanner, rewards: Map<Any, Any>) {
        this.adEventListener.onRewardsUnlocked(ad, rewards)
    }

    override fun onUserLeftApplication(ad: InMobiBanner) {
        this.adEventListener.onUserLeftApplication(ad)
    }
}
