/*
 * Handler that asks the application's BillingClientLifecycle to query purchases, with
 * PurchasesQueryResponseListener getting the results, then shows the activity's age popup if it is
 * not already showing. The application must be a WalkieApplication, or the cast throws.
 */
package walkie.talkie.talk

import android.widget.TextView
import walkie.talkie.talk.base.WalkieApplication

class WelcomePopupHandler(private val activity: WelcomeActivityPSNew) : Function1<TextView, Unit> {

    override fun invoke(view: TextView) {
        val dismissAgePopup = activity
        val welcomePSCMButtonContainer = WelcomeActivityPSNew.ZERO
        dismissAgePopup.application.let {
            val bubbleAvailabilityChecker = (it as WalkieApplication).billingClientLifecycle
            bubbleAvailabilityChecker.queryPurchases(
                PurchasesQueryResponseListener(
                    dismissAgePopup,
                    bubbleAvailabilityChecker
                )
            )
        }
        dismissAgePopup.agePopup.takeIf { !it.isShow() }?.show()
    }
}
