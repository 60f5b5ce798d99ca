package walkie.talkie.talk.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.io.File
import walkie.talkie.talk.R

/**
 * Builds the channel's share link and hands it to the chosen app: SMS, WhatsApp and the system
 * chooser go out as intents; Snapchat and TikTok are handed off by their callers.
 */
object ShareHelper {

    /**
     * Both spellings of each messaging target are kept and map to the same intent below.
     */
    enum class ShareChannel { SMS, IMESSAGE, WHATAPP, WHATSAPP, SNAPCHAT, TIKTOK, MORE, SYSTEM, OTHER }

    interface ResultCallback {
        fun onResult(result: String)
    }

    interface Callback {
        fun onShared(channel: ShareChannel)
    }

    /** "_CODE" gives passcode=CODE; "ROOM_DE" gives channel=ROOM&ln=de, as MainActivity reads a link. */
    fun buildRoomLink(roomId: String?): String {
        val name = roomId?.removePrefix("_") ?: ""
        return Uri.parse("https://walkie-app.example/room").buildUpon()
            .appendQueryParameter(if (roomId?.startsWith("_") == true) "passcode" else "channel", name.substringBefore("_"))
            .apply { if ("_" in name) appendQueryParameter("ln", name.substringAfter("_").lowercase()) }
            .build().toString()
    }

    /** Builds the link for the channel with the share channel's campaign and passes it on. */
    fun share(context: Context, channel: String?, type: ShareChannel, callback: ResultCallback) {
        val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
            .setLink(Uri.parse(buildRoomLink(channel)))
            .setDomainUriPrefix("https://walkie-app.example")
            .setAndroidParameters(DynamicLink.AndroidParameters.Builder().also { AndroidParamsInitializer(it) }.build())
            .setNavigationInfoParameters(DynamicLink.NavigationInfoParameters.Builder().also { NavigationInfoParameters(it) }.build())
        // TikTok and OTHER links carry no campaign parameters; every other target is tagged with
        // its own.
        if (type != ShareChannel.TIKTOK && type != ShareChannel.OTHER) {
            builder.setGoogleAnalyticsParameters(DynamicLink.GoogleAnalyticsParameters.Builder().also { GoogleAnalyticsShareParameters(type)(it) }.build())
        }
        // The short-link step isn't used: the long link is built locally and handed back before
        // share returns.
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
        // "_ABC12" shows as "ABC12"; "ROOM_DE" shows as "ROOM", dropping the language suffix.
        val name = if (channel?.startsWith("_") == true) channel.removePrefix("_") else channel?.substringBefore("_")
        return "${android.text.Html.fromHtml(context.getString(R.string.share_message))} $name $link"
    }

    fun shareToChannel(context: Context, channel: String?, link: String, type: ShareChannel) {
        val text = shareText(context, channel, link)
        val intent = when (type) {
            // "smsto:" with no number makes the SMS app ask for the recipient.
            ShareChannel.SMS, ShareChannel.IMESSAGE -> Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text)
            ShareChannel.WHATAPP, ShareChannel.WHATSAPP -> Intent(Intent.ACTION_SEND).setType("text/plain")
                .setPackage("com.whatsapp").putExtra(Intent.EXTRA_TEXT, text)
            else -> Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
        }
        // Starting an activity from a non-Activity context requires a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // An app that isn't installed leaves the text to the system chooser.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Falls back to MORE, which always builds the chooser intent.
            shareToChannel(context, channel, link, ShareChannel.MORE)
        }
    }

    /** Draws the view into a PNG at file, for targets that take pictures (TikTok, Snapchat stickers). */
    fun writePng(view: View, file: File): File {
        // createBitmap rejects a zero width or height, so a view not yet laid out still gives a
        // 1x1 image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value has no effect; use closes the stream even when
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
