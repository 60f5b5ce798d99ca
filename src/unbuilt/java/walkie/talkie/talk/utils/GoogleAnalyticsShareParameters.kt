package walkie.talkie.talk.utils

import com.google.firebase.dynamiclinks.DynamicLink

/**
 * Maps a share channel to the UTM source, medium and campaign attached to the dynamic link; the
 * when is exhaustive, so a new channel must be added here.
 */
internal class GoogleAnalyticsShareParameters(
    private val shareChannel: ShareHelper.ShareChannel
) : (DynamicLink.GoogleAnalyticsParameters.Builder) -> Unit {
    override fun invoke(gaParams: DynamicLink.GoogleAnalyticsParameters.Builder) {
        val sourceName =
            when (shareChannel) {
                ShareHelper.ShareChannel.IMESSAGE -> "message"
                ShareHelper.ShareChannel.WHATSAPP -> "whatsapp"
                ShareHelper.ShareChannel.SNAPCHAT -> "snapchat"
                ShareHelper.ShareChannel.SYSTEM -> "market"
            }
        gaParams.setSource(sourceName)
        // Medium is the same for every channel; only source and campaign tell channels apart.
        gaParams.setMedium("a_share")

        val campaignName =
            when (shareChannel) {
                ShareHelper.ShareChannel.IMESSAGE -> "message_share"
                ShareHelper.ShareChannel.WHATSAPP -> "whatsapp_share"
                ShareHelper.ShareChannel.SNAPCHAT -> "snapchat_share"
                ShareHelper.ShareChannel.SYSTEM -> "market_share"
            }
        gaParams.setCampaign(campaignName)
    }
}
