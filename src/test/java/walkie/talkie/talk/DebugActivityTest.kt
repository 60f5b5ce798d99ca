/*
 * Robolectric test of DebugActivity. It seeds a device id and starts the activity. It then checks
 * three things: the FCM token and device id are shown, tapping the id copies it to the clipboard,
 * and tapping the notification row posts a notification with a fixed title and the cast
 * explanation text.
 */
package walkie.talkie.talk

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.AppUtils

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    @Test
    fun showsTokenAndDeviceIdCopiesAndPostsTestNotification() {
        LocalPreferences.putString("device_id", "device-1")
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // Runs the work that setup posted to the main looper before any view is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.fcmTokenTv.text.isNotEmpty())
        // The shown id is compared with AppUtils.getDeviceId() rather than with the seeded string,
        // so the test holds however that id is derived.
        assertEquals(AppUtils.getDeviceId(), activity.binding.deviceIdTv.text.toString())

        activity.binding.deviceIdTv.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is read from the first item of the primary clip.
        assertEquals(AppUtils.getDeviceId(), clipboard.primaryClip!!.getItemAt(0).text.toString())

        activity.binding.notificationLayout.performClick()
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The test notification is looked up by id 10001, so the screen must post it under that
        // id.
        val notification = shadowOf(manager).getNotification(10001)
        assertEquals("Someone is talking on TIKTOK", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(activity.getString(R.string.cast_push_explain), notification.extras.getString(Notification.EXTRA_TEXT))
    }
}
