/*
 * Sets the fixed title and description shown in social previews of every shared dynamic link.
 */
package walkie.talkie.talk.utils

import com.google.firebase.dynamiclinks.DynamicLink

internal object SocialMetaTagParameters : (DynamicLink.SocialMetaTagParameters.Builder) -> Unit {
    override fun invoke(socialParams: DynamicLink.SocialMetaTagParameters.Builder) {
        socialParams.setTitle("Share Walkie Talkie app")
        socialParams.setDescription("This link works whether the app is installed or not!")
    }
}
