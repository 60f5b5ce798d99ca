package walkie.talkie.talk.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import walkie.talkie.talk.R

/**
 * Builds the channel's share link and hands it to the chosen app: SMS, WhatsApp and the system
 * chooser go out as intents; Snapchat and TikTok are handed off by their callers.
 */
object ShareHelper {

    enum class ShareChannel { SMS, IMESSAGE, WHATAPP, WHATSAPP, SNAPCHAT, TIKTOK, MORE, SYSTEM, OTHER }

    interface ResultCallback {
        fun onResult(result: String)
    }

    interface Callback {
        fun onShared(channel: ShareChannel)
    }

    fun buildRoomLink(roomId: String?): String =
        Uri.parse("https://walkie-app.example/room").buildUpon()
            .appendQueryParameter(if (roomId?.startsWith("_") == true) "passcode" else "channel", roomId?.removePrefix("_") ?: "")
            .build().toString()

    /** Builds the link for the channel with the share channel's campaign and passes it on. */
    fun share(context: Context, channel: String?, type: ShareChannel, callback: ResultCallback) {
        val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(buildRoomLink(channel)))
            .setDomainUriPrefix("https://walkie-app.example")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().also { AndroidParamsInitializer(it) }.build())
            .setNavigationInfoParameters(DynamicLink.NavigationInfoParameters.Builder().also { NavigationInfoParameters(it) }.build())
        if (type != ShareChannel.TIKTOK && type != ShareChannel.OTHER) {
            builder.setGoogleAnalyticsParameters(DynamicLink.GoogleAnalyticsParameters.Builder().also { GoogleAnalyticsShareParameters(type)(it) }.build())
        }
        callback.onResult(builder.buildDynamicLink().uri.toString())
    }

    /** Shares the channel with the given link, building the link first when it is empty. */
    fun share(context: Context, channel: String?, link: String, type: ShareChannel) {
        if (link.isEmpty()) {
            share(context, channel, type, object : ResultCallback {
                override fun onResult(result: String) = shareToChannel(context, channel, result, type)
            })
        } else {
            shareToChannel(context, channel, link, type)
        }
    }

    fun shareText(context: Context, channel: String?, link: String): String {
        val name = if (channel?.startsWith("_") == true) channel.removePrefix("_") else channel?.substringBefore("_")
        return "${android.text.Html.fromHtml(context.getString(R.string.share_message))} $name $link"
    }

    fun shareToChannel(context: Context, channel: String?, link: String, type: ShareChannel) {
        val text = shareText(context, channel, link)
        val intent = when (type) {
            ShareChannel.SMS, ShareChannel.IMESSAGE -> Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text)
            ShareChannel.WHATAPP, ShareChannel.WHATSAPP -> Intent(Intent.ACTION_SEND).setType("text/plain")
                .setPackage("com.whatsapp").putExtra(Intent.EXTRA_TEXT, text)
            else -> Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
        }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
