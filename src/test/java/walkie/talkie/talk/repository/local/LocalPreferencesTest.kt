/*
 * Tests LocalPreferences on a plain android.app.Application, so the app's own startup does not
 * run, and setUp hands that application to AppContextHolder. The tests cover is_first_open
 * defaulting to true until written, and a User saved, read back field by field, then cleared. They
 * also check that premium and ad-free read false on a fresh store while VIP turns true with
 * premium_user, and that a User survives a Moshi JSON round trip.
 */
package walkie.talkie.talk.repository.local

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.repository.model.User
import walkie.talkie.talk.utils.MoshiProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalPreferencesTest {

    @Before
    fun setUp() {
        // The holder is set before any preference access in the test.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun firstOpenFlagWrittenByWelcomeIsReadByMain() {
        // MainActivity's check before the welcome screen has run.
        assertTrue(LocalPreferences.getBoolean("is_first_open", true))
        // FirstOpenObserver's write after the welcome screen.
        LocalPreferences.putBoolean("is_first_open", false)
        assertFalse(LocalPreferences.getBoolean("is_first_open", true))
    }

    @Test
    fun savedUserIsReadBackAndCleared() {
        // The four constructor values are uid, uidInt, token and firebaseToken, checked one by one
        // below.
        LocalPreferences.saveUser(User("u-1", 42, "tok", "fb-tok"))
        val user = LocalPreferences.getUser()!!
        assertEquals("u-1", user.uid)
        assertEquals(42, user.uidInt)
        assertEquals("tok", user.token)
        assertEquals("fb-tok", user.firebaseToken)
        // Setting null removes the stored user, so getUser returns null.
        LocalPreferences.setUser(null)
        assertNull(LocalPreferences.getUser())
    }

    @Test
    fun premiumFollowsTheBillingFlagOnly() {
        assertFalse(LocalPreferences.isPremium())
        assertFalse(LocalPreferences.isAdFree())
        LocalPreferences.putBoolean("premium_user", true)
        assertTrue(LocalPreferences.isVip())
    }

    @Test
    fun userJsonRoundTrip() {
        val adapter = MoshiProvider.moshi.adapter(User::class.java)
        val json = adapter.toJson(User("u-2", 7, "t", "f"))
        val back = adapter.fromJson(json)!!
        // Comparing the re-serialized JSON checks that no field is lost, without relying on User's
        // equals.
        assertEquals(json, adapter.toJson(back))
        assertEquals(7, back.uidInt)
    }
}
