/*
 * Builds the notification for one push. On Android O and later it first makes sure the
 * high-importance "push" channel exists. It then puts the payload's url, category and server
 * params into the app's launch intent and wraps that in a PendingIntent. The notification it
 * returns clears itself when tapped.
 */
package walkie.talkie.talk.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import walkie.talkie.talk.R

/**
 * Builds and posts push notifications. A tap opens the launcher screen with the push extras
 * (from, uri, pushCategory, serverParams) that MainActivity reads.
 */
class PushNotifier(private val context: Context) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun buildNotification(payload: PushPayload): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every build.
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // Null when the package has no launch activity; the notification is then built without a
        // tap action.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            putExtra("from", "push")
            putExtra("uri", payload.url)
            putExtra("pushCategory", payload.colorScheme)
            putExtra("serverParams", payload.serverParams)
        }
        val contentIntent = intent?.let {
            // The request code is the hash of channelId, so pushes for the same channel share one
            // PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the newest payload.
            // Pushes for other channels get their own unless the hashes collide.
            PendingIntent.getActivity(
                context, payload.channelId.hashCode(), it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_talkie_small_icon)
            .setContentTitle(payload.titleText)
            .setContentText(payload.bodyText)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
    }

    companion object {
        const val CHANNEL_ID = "push"
    }
}
