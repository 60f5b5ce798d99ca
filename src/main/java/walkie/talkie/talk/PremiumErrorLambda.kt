/*
 * Error handler that only dismisses the manage dialog and ignores the throwable.
 */
package walkie.talkie.talk

class PremiumErrorLambda(
    private val activity: PremiumActivity,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        activity.dismissManageDialog()
    }
}
