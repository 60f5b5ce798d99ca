/*
 * Hides the app-open loading view whenever invoked, ignoring the Long argument.
 */
package walkie.talkie.talk

class AppOpenDismissHandler(private val manager: MaxAppOpenManager) : (Long) -> Unit {
    override fun invoke(t: Long) {
        manager.updateLoadingView(false)
    }
}
