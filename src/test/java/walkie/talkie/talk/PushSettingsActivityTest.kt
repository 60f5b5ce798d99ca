/*
 * Checks that the push settings switch, on by default, unsubscribes from and resubscribes to the
 * hot-data topic and stores hot_topic_push_open each time.
 */
package walkie.talkie.talk

import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.repository.local.LocalPreferences

@RunWith(RobolectricTestRunner::class)
class PushSettingsActivityTest {

    @Test
    fun hotTopicSwitchChangesSubscriptionAndPreference() {
        val activity = Robolectric.buildActivity(PushSettingsActivity::class.java).setup().get()
        assertTrue(activity.binding.pushSwitch.isChecked)

        activity.binding.pushSwitch.performClick()
        // Runs the work the click posted to the main looper before the topic list and the
        // preference are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("hot-data" in FirebaseMessaging.getInstance().subscribedTopics)
        // The default passed to getBoolean is the opposite of the expected value, so the check
        // fails if nothing was stored.
        assertEquals(false, LocalPreferences.getBoolean("hot_topic_push_open", true))

        activity.binding.pushSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("hot-data" in FirebaseMessaging.getInstance().subscribedTopics)
        assertEquals(true, LocalPreferences.getBoolean("hot_topic_push_open", false))
    }
}
