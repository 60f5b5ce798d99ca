/*
 * Describes one consent request: the activity, the built UMP parameters and two optional
 * callbacks. Builder collects the settings, and build() turns them into ConsentRequestParameters.
 * ConsentManager reads only consentGatheringCompleteListener, while GdprHelper reports through
 * listener.
 */
package guru.core.consent.gdpr

import android.app.Activity
import androidx.annotation.Keep
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters

@Keep
class ConsentRequest(
    val activity: Activity,
    val params: ConsentRequestParameters,
    val listener: ConsentFlowListener?,
    val consentGatheringCompleteListener: GatheringCompleteListener?,
) {

    interface ConsentFlowListener {
        fun onConsentFlowFailed()
        fun onConsentNotRequired()
        fun onConsentFormShown()
    }

    interface GatheringCompleteListener {
        fun onGatheringComplete()
    }

    /**
     * Being a data class, equality and hashCode come only from activity, so two builders with
     * different settings but the same activity compare equal.
     */
    @Keep
    data class Builder(val activity: Activity) {

        /**
         * Stored by the builder and passed into the parameters built in build().
         */
        private var tagForUnderAgeOfConsent: Boolean = false

        /**
         * This is public, so it can also be set directly instead of through debugGeography().
         */
        var debugGeography: Int? = null

        /**
         * Being a set, repeated IDs across calls to addDeviceIds are kept once.
         */
        private var testDeviceIds = HashSet<String>()

        private var consentListener: ConsentFlowListener? = null

        private var consentGatheringCompleteListener: GatheringCompleteListener? = null

        fun tagForUnderAgeOfConsent(tagForUnderAgeOfConsent: Boolean) = apply {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent
        }

        fun debugGeography(debugGeography: Int?) = apply {
            this.debugGeography = debugGeography
        }

        /**
         * IDs add up across calls and are never cleared, so a reused builder keeps the earlier
         * ones.
         */
        fun addDeviceIds(ids: Set<String>) = apply {
            this.testDeviceIds.addAll(ids)
        }

        fun withListener(listener: ConsentFlowListener) = apply {
            this.consentListener = listener
        }

        fun withConsentGatheringCompleteListener(listener: GatheringCompleteListener) = apply {
            this.consentGatheringCompleteListener = listener
        }

        fun build(): ConsentRequest {
            val consentRequestParameters = ConsentRequestParameters.Builder()
            consentRequestParameters.setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)

            // Debug settings are built only when something needs them: with no geography and no
            // IDs, the parameters carry no debug settings. With IDs {"x"} and a null geography,
            // they carry debug settings with one test device and the geography left unset.
            if (debugGeography != null || testDeviceIds.isNotEmpty()) {

                // The builder's activity supplies the context the debug settings builder needs.
                val debugSettings = ConsentDebugSettings.Builder(activity)

                debugGeography?.let {
                    debugSettings.setDebugGeography(it)
                }

                testDeviceIds.forEach {
                    debugSettings.addTestDeviceHashedId(it)
                }

                consentRequestParameters.setConsentDebugSettings(debugSettings.build())
            }

            return ConsentRequest(
                activity = activity,
                params = consentRequestParameters.build(),
                listener = consentListener,
                consentGatheringCompleteListener = consentGatheringCompleteListener,
            )
        }
    }
}
