/*
 * Runs the consent flow through a shared singleton and reports each outcome to the request's
 * ConsentFlowListener. request refreshes the consent information. If a form is available, it is
 * loaded. Otherwise the listener hears that consent is not required, and a failed update is
 * reported as a flow failure. Once the form loads, it is shown only when the consent status is 2.
 * After the user dismisses it, checkForm loads a fresh form. consentForm always holds the most
 * recently loaded form.
 */
package guru.core.consent.gdpr

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform

@Keep
object GdprHelper {

    /**
     * This is overwritten by each successful load in loadForm and checkForm, and is never cleared.
     */
    var consentForm: ConsentForm? = null

    fun request(request: ConsentRequest) {

        val consentInformation = UserMessagingPlatform.getConsentInformation(request.activity)
        consentInformation.requestConsentInfoUpdate(
            request.activity,
            request.params,
            {
                if (consentInformation.isConsentFormAvailable) {
                    loadForm(request)
                } else {
                    request.listener?.onConsentNotRequired()
                }
            },
            {
                request.listener?.onConsentFlowFailed()
            }
        )
    }

    /**
     * This clears the consent state the platform stores for this app, so the next request starts
     * from an unknown status.
     */
    fun reset(activity: Activity) {
        UserMessagingPlatform.getConsentInformation(activity).reset()
    }

    private fun grantConsent(context: Context) {}

    private fun revokeConsent() {}

    private fun loadForm(request: ConsentRequest) {
        UserMessagingPlatform.loadConsentForm(
            request.activity,
            { consentForm ->
                this.consentForm = consentForm

                val consentInformation = UserMessagingPlatform.getConsentInformation(request.activity)

                // 2 is ConsentInformation.ConsentStatus.REQUIRED
                if (consentInformation.consentStatus == 2) {
                    request.listener?.onConsentFormShown()

                    // After dismissal the form is loaded again for later use; the outcome was
                    // already reported as form shown.
                    consentForm.show(request.activity) {
                        checkForm(request)
                    }
                } else {
                    request.listener?.onConsentNotRequired()
                    grantConsent(request.activity)
                }
            },
            {
                request.listener?.onConsentFlowFailed()
            }
        )
    }

    /**
     * If this reload fails, the listener hears onConsentFlowFailed even though onConsentFormShown
     * was already reported, so a listener may receive both for one request.
     */
    private fun checkForm(request: ConsentRequest) {
        UserMessagingPlatform.loadConsentForm(
            request.activity,
            { consentForm ->
                this.consentForm = consentForm

                grantConsent(request.activity)
            },
            {
                request.listener?.onConsentFlowFailed()
            }
        )
    }
}
