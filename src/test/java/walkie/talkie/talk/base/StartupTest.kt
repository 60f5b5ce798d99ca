/*
 * Checks that app startup alone creates the RTC engine, stores a device id and saves the fetched
 * user. It also checks that startup signs that user in to Firebase and that the user and device
 * reach the backend held by TestWalkieApplication. A second run of RemoteConfigInitializer must
 * keep the stored device id.
 */
package walkie.talkie.talk.base

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.repository.local.LocalPreferences

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    /**
     * Polls with a 20 s limit and names the awaited step in the failure message; it idles the main
     * looper and sleeps 50 ms between checks.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun startupRegistersTheDeviceFetchesTheUserAndSignsIn() {
        val app = RuntimeEnvironment.getApplication() as WalkieApplication
        assertNotNull("RTC engine created in the main process", app.rtcEngine)
        // The empty default together with isNullOrEmpty makes a missing id count as not yet
        // stored.
        waitFor("device id") { !LocalPreferences.getString("device_id", "").isNullOrEmpty() }
        val deviceId = LocalPreferences.getString("device_id", "")
        val user = LocalPreferences.getUser()!!
        // Equal uids tie the user saved in preferences to the account FirebaseAuth is signed in
        // with.
        assertEquals("signed in as the fetched user", user.uid, FirebaseAuth.getInstance().currentUser!!.uid)
        assertTrue(TestWalkieApplication.backend.users.containsKey(user.uid))
        // Device registration finishes later than sign-in, so it is waited for rather than
        // asserted at once.
        waitFor("device registered") { TestWalkieApplication.backend.devices.values.any { it.uid == user.uid } }
        // The device id is made once: a second run of the initializer keeps it.
        RemoteConfigInitializer(app).invoke()
        assertEquals(deviceId, LocalPreferences.getString("device_id", ""))
    }
}
