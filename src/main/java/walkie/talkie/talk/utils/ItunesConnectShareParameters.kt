/*
 * Configures the App Store analytics parameters of a dynamic link as a function on the builder: a
 * fixed provider token plus a campaign token chosen by share channel.
 */
package walkie.talkie.talk.utils

import com.google.firebase.dynamiclinks.DynamicLink

internal class ItunesConnectShareParameters(
    private val shareChannel: ShareHelper.ShareChannel
) : (DynamicLink.ItunesConnectAnalyticsParameters.Builder) -> Unit {
    override fun invoke(parameters: DynamicLink.ItunesConnectAnalyticsParameters.Builder) {
        parameters.setProviderToken("YOUR_PROVIDER_TOKEN")
        val param =
            when (shareChannel) {
                // IMESSAGE and SMS map to imessage_share here.
                ShareHelper.ShareChannel.IMESSAGE, ShareHelper.ShareChannel.SMS -> "imessage_share"
                ShareHelper.ShareChannel.WHATSAPP, ShareHelper.ShareChannel.WHATAPP -> "whatsapp_share"
                ShareHelper.ShareChannel.SNAPCHAT -> "snapchat_share"
                else -> "market_share"
            }
        parameters.setCampaignToken(param)
    }
}
