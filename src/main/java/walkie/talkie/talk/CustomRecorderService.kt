/*
 * A started, unbound service that puts itself in the foreground with an ongoing, low-importance
 * notification which opens MainActivity when tapped. onStartCommand makes sure the "connected"
 * channel exists on Android O and later, and builds a PendingIntent whose flags depend on the SDK
 * level. It then posts the notification and calls startForeground, both with id 153. onDestroy
 * removes that same id, so every call that touches the notification must use the same number. Each
 * risky call is wrapped in runCatching, so a failure is swallowed instead of crashing the service.
 */
package walkie.talkie.talk

import android.app.ActivityOptions
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class CustomRecorderService : Service() {

    /**
     * Lazy, so the manager is created on first use, when the service already has a context.
     */
    private val notificationManagerCompat: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(this@CustomRecorderService)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind, so the service is used only through start
        // commands.
        return null
    }

    override fun onDestroy() {
        // stopForeground(true) also removes the notification, and cancel(153) removes the copy
        // posted through notify. runCatching ensures super.onDestroy always runs.
        runCatching {
            stopForeground(true)
            notificationManagerCompat.cancel(153)
        }
        super.onDestroy()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification channels exist only from Android O. The id "connected" has to match the one
        // given to the builder below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "connected",
                getString(R.string.connected),
                NotificationManager.IMPORTANCE_LOW
            )
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }

        val notificationIntent = Intent(this, MainActivity::class.java)
        // From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added.
        // From Android U the options bundle also allows the tap to start the activity from the
        // background. Older versions use FLAG_UPDATE_CURRENT alone.
        val pendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                val options = ActivityOptions.makeBasic()
                options.setPendingIntentBackgroundActivityStartMode(
                    ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
                )
                PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    options.toBundle()
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                PendingIntent.getActivity(
                    this,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
            else -> {
                PendingIntent.getActivity(
                    this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }

        // On versions before O, NotificationCompat ignores the channel id.
        val builder = NotificationCompat.Builder(this, "connected")
            .setContentTitle(getString(R.string.record_notification_title))
            .setContentText(getString(R.string.record_notification_content))
            .setOngoing(true)
            .setContentIntent(pendingIntent)
            .setColor(Color.argb(255, 255, 213, 46))
            .setSmallIcon(R.drawable.ic_talkie_small_icon)

        val notification = builder.build()

        // Posting through notify and then through startForeground uses the same id, so there is
        // one notification, not two.
        runCatching {
            notificationManagerCompat.notify(
                153,
                notification
            )
        }

        runCatching {
            startForeground(153, notification)
        }

        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then runs with a null intent, which this method never reads.
        return START_STICKY
    }


}
