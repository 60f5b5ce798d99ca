/*
 * Launches MainActivity as a push tap would, with from, pushCategory and serverParams extras. It
 * waits for the test backend to record an event with the same serverParams. That event must be
 * DeviceOpen, carry the signed-in user's uid and report deviceType android.
 */
package walkie.talkie.talk.push

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.base.TestWalkieApplication
import walkie.talkie.talk.repository.local.LocalPreferences

@RunWith(RobolectricTestRunner::class)
class PushReporterTest {

    @Test
    fun launchFromPushReportsDeviceOpen() {
        // The app is marked as past its first open before MainActivity reads the flag.
        LocalPreferences.putBoolean("is_first_open", false)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("from", "push").putExtra("pushCategory", "hot").putExtra("serverParams", "{\"pushId\":\"p-7\"}")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The loop stops on a match or after 15 s without failing; the asserts below then fail if
        // the event never came.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && TestWalkieApplication.backend.pushEvents.none { it.serverParams == "{\"pushId\":\"p-7\"}" }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // last() throws when no push event was recorded at all.
        val event = TestWalkieApplication.backend.pushEvents.last()
        assertEquals("DeviceOpen", event.eventType)
        assertEquals("{\"pushId\":\"p-7\"}", event.serverParams)
        assertEquals(LocalPreferences.getUser()!!.uid, event.uid)
        assertEquals("android", event.deviceData!!["deviceType"])
        // The activity is taken down so it does not stay open into later tests.
        controller.pause().stop().destroy()
    }
}
