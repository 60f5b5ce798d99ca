/*
 * Configures the Google Analytics UTM parameters of a Firebase dynamic link for one share channel.
 * The class is itself a function from the parameters builder to Unit, so an instance can be passed
 * wherever a builder-configuring lambda is expected. Invoking it sets source, medium and campaign
 * in one pass.
 */
package walkie.talkie.talk.utils

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Maps a share channel to the UTM source, medium and campaign attached to the dynamic link; the
 * other channels (system, more, ...) count as "market".
 */
internal class GoogleAnalyticsShareParameters(
    private val shareChannel: ShareHelper.ShareChannel
) : (DynamicLink.GoogleAnalyticsParameters.Builder) -> Unit {
    override fun invoke(gaParams: DynamicLink.GoogleAnalyticsParameters.Builder) {
        val sourceName =
            when (shareChannel) {
                ShareHelper.ShareChannel.IMESSAGE, ShareHelper.ShareChannel.SMS -> "message"
                ShareHelper.ShareChannel.WHATSAPP, ShareHelper.ShareChannel.WHATAPP -> "whatsapp"
                ShareHelper.ShareChannel.SNAPCHAT -> "snapchat"
                else -> "market"
            }
        gaParams.setSource(sourceName)
        // The medium is the same for every channel; only source and campaign depend on the
        // channel.
        gaParams.setMedium("a_share")

        // Example: SNAPCHAT gives source snapchat and campaign snapchat_share, while WHATSAPP and
        // WHATAPP both give whatsapp and whatsapp_share.
        val campaignName =
            when (shareChannel) {
                ShareHelper.ShareChannel.IMESSAGE, ShareHelper.ShareChannel.SMS -> "message_share"
                ShareHelper.ShareChannel.WHATSAPP, ShareHelper.ShareChannel.WHATAPP -> "whatsapp_share"
                ShareHelper.ShareChannel.SNAPCHAT -> "snapchat_share"
                else -> "market_share"
            }
        gaParams.setCampaign(campaignName)
    }
}
