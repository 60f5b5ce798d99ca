/*
 * Builds and posts a sample push notification on click, filling every payload field from defaults
 * and string resources and handing the payload to PushNotifier to build and post.
 */
package walkie.talkie.talk

import android.net.Uri
import android.view.View

import walkie.talkie.talk.push.PushNotifier
import walkie.talkie.talk.push.PushPayload

class DebugNotificationClickListener(private val activity: DebugActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The debug payload is empty, so every field falls back to its default
        val data = HashMap<String, Any>()
        var title = data["title"]?.toString().orEmpty()
        var body = data["body"]?.toString().orEmpty()
        val url = data["uri"]?.toString() ?: "https://app.example/?channel=TIKTOK"
        // The default URL carries channel=TIKTOK, and the same literal is used when a URL lacks
        // that parameter.
        val channelId = Uri.parse(url).getQueryParameter("channel") ?: "TIKTOK"
        val serverParams = data["serverParams"]?.toString().orEmpty()
        // The fallback title takes the channel id as its format argument.
        if (title.isEmpty()) title = activity.getString(R.string.cast_push, channelId)
        if (body.isEmpty()) body = activity.getString(R.string.cast_push_explain)
        val imgUrl = data["image"]?.toString().orEmpty()
        val formattedTitle = data["title"]?.toString() ?: title
        val payload = PushPayload(
            titleText = formattedTitle,
            bodyText = body,
            imgUrl = imgUrl,
            url = url,
            channelId = channelId,
            serverPushTimeStr = data["server_push_time"]?.toString().orEmpty(),
            serverParams = serverParams,
            colorScheme = "hot"
        )
        val notifier = PushNotifier(activity)
        val notification = notifier.buildNotification(payload)
        // A fixed id of 10001 means a repeat click replaces the earlier notification rather than
        // adding another.
        notifier.notificationManager.notify(10001, notification)
    }
}
