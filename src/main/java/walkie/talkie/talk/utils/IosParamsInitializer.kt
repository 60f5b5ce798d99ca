/*
 * Function object for a Dynamic Links builder that sets the iOS fallback URL to an App Store page.
 */
package walkie.talkie.talk.utils

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

object IosParamsInitializer : (DynamicLink.IosParameters.Builder) -> Unit {
    override fun invoke(p1: DynamicLink.IosParameters.Builder) {
        val uri = Uri.parse("https://apps.apple.com/app/idAPP_STORE_ID")
        p1.setFallbackUrl(uri)
    }
}
