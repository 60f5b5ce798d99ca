/*
 * Robolectric tests of the main screen's ads. Free users get a banner and an interstitial after a
 * call. An app-open ad comes only after more than thirty seconds in the background. A subscriber
 * gets no ads at all. Each test launches MainActivity from the launcher intent and drives it
 * through the channel field and call button. It reads the results from the layout, from
 * LocalPreferences and from the analytics event names found in the log.
 */
package walkie.talkie.talk

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import java.time.Duration
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.base.TestPurchases
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.BannerAdViewModel

/** Ads on the main screen (AppLovin MAX stand-in: ads load, show nothing and report their callbacks). */
@RunWith(RobolectricTestRunner::class)
class MainActivityAdsTest {

    private val app get() = RuntimeEnvironment.getApplication() as WalkieApplication
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Read through the controller on each use, so it always refers to the current launch.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        // Marks the app as opened before and pins English, so the tests start on the main screen.
        LocalPreferences.putBoolean("is_first_open", false)
        LocalPreferences.setLanguage("en")
        // A rate prompt recorded as just shown keeps that prompt away during the tests.
        LocalPreferences.putLong("last_show_app_rate", System.currentTimeMillis())
        // 0 means no app-open ad has been shown; the tests read this key back to see whether one
        // was.
        LocalPreferences.putLong("open_ads_show_time", 0L)
        // Mic and Bluetooth are granted up front, so joining a channel needs no permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
    }

    @After
    fun tearDown() {
        // The activity is torn down first. Premium and stored purchases are reset after, so a
        // subscription from premiumUser_getsNoAds does not carry into the next test.
        controller.pause().stop().destroy()
        idle()
        LocalPreferences.putBoolean("premium_user", false)
        BillingClient.testClearPurchases()
    }

    private fun launch() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        idle()
    }

    /**
     * Advances the main looper's clock by ms (600 by default) and runs everything posted in that
     * window.
     */
    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Analytics events logged so far (the Analytics stand-in logs each under the tag "FA"). */
    private fun events() = ShadowLog.getLogsForTag("FA").map { it.msg.substringAfter("name=").substringBefore(",") }

    /**
     * Types ADS and confirms it with Done to join, then presses call. The interstitial in
     * banner_andInterstitialAfterChirp is expected after this step.
     */
    private fun joinAndCall() {
        activity.binding.channelInput.setText("ADS")
        activity.binding.channelInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        idle()
        activity.binding.callButton.performClick()
        idle()
    }

    @Test
    fun banner_andInterstitialAfterChirp() {
        launch()
        // The banner's ad view must be attached directly inside the layout's banner container.
        val banner = BannerAdViewModel.instance.bannerAd!!.adView
        assertEquals(View.VISIBLE, activity.binding.bannerMopubview.visibility)
        assertEquals(activity.binding.bannerMopubview, banner.parent)
        // By the end of launch, the banner has loaded and made an impression, the interstitial has
        // loaded and rads_load has been logged.
        assertTrue(events().containsAll(listOf("ads_load", "ads_loaded", "ads_imp", "iads_load", "iads_loaded", "rads_load")))

        joinAndCall()
        // Keeps the events from the first iads_imp on. The first two iads_ events in that tail
        // must be impression then close.
        val shown = events().dropWhile { it != "iads_imp" }
        assertEquals(listOf("iads_imp", "iads_close"), shown.filter { it.startsWith("iads_") }.take(2))
    }

    /** Leaves the app for [seconds] and comes back; the process stops 700 ms after its last screen. */
    private fun background(seconds: Long) {
        // Stopping without destroying leaves the activity in the background; the idle length is
        // the time spent away.
        controller.pause().stop()
        idle(seconds * 1000)
        controller.restart().resume()
        idle()
    }

    /**
     * Searched from the window's decor view rather than the layout binding; null while no app-open
     * loading overlay is attached.
     */
    private fun loadingOverlay() = (activity.window.decorView as ViewGroup).findViewById<View>(R.id.app_open_loading_root)

    @Test
    fun appOpenAd_onlyAfterThirtySecondsInBackground() {
        launch()
        // Ten seconds away is too short, so no show time is recorded and no overlay appears.
        background(10)
        assertEquals(0L, LocalPreferences.getLong("open_ads_show_time", 0L))
        assertNull(loadingOverlay())

        // Thirty-one seconds away passes the threshold. The overlay is checked while the activity
        // is still stopped.
        controller.pause().stop()
        idle(31_000)
        assertNotNull(loadingOverlay())
        controller.restart().resume()
        idle()
        // After returning, the show time is recorded and the overlay is gone.
        assertTrue(LocalPreferences.getLong("open_ads_show_time", 0L) > 0)
        assertNull(loadingOverlay())
    }

    @Test
    fun premiumUser_getsNoAds() {
        // Subscribing before launch means the premium state is already set when the screen sets up
        // its ads.
        TestPurchases.subscribe()
        launch()
        assertFalse(activity.binding.bannerMopubview.isShown)

        joinAndCall()

        // Not one event with any of the three ad prefixes may have been logged, even after a call.
        assertTrue(events().none { it.startsWith("ads_") || it.startsWith("iads_") || it.startsWith("rads_") })
        // Even past thirty seconds away, a subscriber gets no app-open ad, so the show time stays
        // 0.
        background(31)
        assertEquals(0L, LocalPreferences.getLong("open_ads_show_time", 0L))
    }
}
