/*
 * Pulls a deep link Uri out of the incoming link data and passes it to the activity with the
 * source deeplink.
 */
package walkie.talkie.talk

import android.net.Uri
import com.google.firebase.dynamiclinks.i

class DynamicLinkHandler(
    private val activity: MainActivity,
) : (i?) -> Unit {

    override fun invoke(dynamicLinkData: i?) {
        // A null at any step leaves deepLink null, and the activity is still called with that
        // null.
        var deepLink: Uri? = null
        if (dynamicLinkData != null) {
            val link = dynamicLinkData.a
            if (link != null) {
                deepLink = link.d?.let { Uri.parse(it) }
            }
        }
        deepLink.toString()
        activity.handleDeepLink(deepLink, "deeplink", null)
    }
}
