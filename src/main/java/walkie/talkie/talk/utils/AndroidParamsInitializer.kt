/*
 * Kotlin function object passed to a Dynamic Links builder; it sets the Android fallback URL to
 * the app's Play Store listing.
 */
package walkie.talkie.talk.utils

import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink

object AndroidParamsInitializer : (DynamicLink.AndroidParameters.Builder) -> Unit {
    override fun invoke(p1: DynamicLink.AndroidParameters.Builder) {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=walkie.talkie.talk")
        p1.setFallbackUrl(uri)
    }
}
