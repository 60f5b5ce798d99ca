/*
 * Dismisses the age popup on any error, without using the Throwable.
 */
package walkie.talkie.talk

class WelcomeErrorHandler(private val activity: WelcomeActivityPSNew) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        activity.dismissAgePopup()
    }
}
