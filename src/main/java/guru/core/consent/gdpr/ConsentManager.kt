/*
 * Wraps the User Messaging Platform consent state for one activity. gather refreshes the consent
 * information, shows the consent form only when the platform says one is needed, and then notifies
 * the request's completion listener. canRequestAds and isPrivacyOptionsRequired read the stored
 * consent information after a refresh. showPrivacyOptionsForm opens the privacy options form on
 * demand.
 */
package guru.core.consent.gdpr

import android.app.Activity
import androidx.annotation.Keep
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

@Keep
class ConsentManager(private val activity: Activity) {

    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    fun gather(request: ConsentRequest) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            request.params,
            {
                // The form-result callback also receives a possible error, which is ignored, so
                // completion is reported whether the form was shown, skipped or failed.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    request.consentGatheringCompleteListener?.onGatheringComplete()
                }
            },
            {
                // A failed update also reports completion, so callers cannot tell failure apart
                // from success here.
                request.consentGatheringCompleteListener?.onGatheringComplete()
            }
        )
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    /**
     * This uses the activity passed in, not the one held by the manager, so the form can appear
     * over a different screen.
     */
    fun showPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }
}
