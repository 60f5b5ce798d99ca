/*
 * Enables forced redirect on a dynamic link's navigation parameters, which skips the link preview
 * page.
 */
package walkie.talkie.talk.utils

import com.google.firebase.dynamiclinks.DynamicLink

internal object NavigationInfoParameters : (DynamicLink.NavigationInfoParameters.Builder) -> Unit {
    override fun invoke(navParameters: DynamicLink.NavigationInfoParameters.Builder) {
        navParameters.setForcedRedirectEnabled(true)
    }
}
