/*
 * Opens the splash screen and four welcome screens directly by their activities under Robolectric,
 * with native graphics on a 360x640 dp xhdpi screen so screenshots have real pixels and sizes.
 * Each test moves the main looper's clock itself, so delayed posts such as page timers or the
 * splash delay run only when a test calls idleFor. The welcome tests page forward with continue
 * clicks and check the prices on the plan page. They then go through buyUnpaidThenSkip, which
 * expects the purchase to end unpaid and skip to start MainActivity. shot writes each checked
 * screen under target.
 */
package walkie.talkie.talk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import walkie.talkie.talk.event.EventConstants
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.utils.RxBus
import java.io.File
import java.time.Duration

/** The screens of older versions, each opened by its intent as nothing in the app starts them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OlderScreensTest {

    /**
     * Runs only the main-looper tasks already due and does not move the clock, so anything posted
     * with a delay stays queued until idleFor is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Writes the screen to target/older-<name>.png. */
    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // The decor view must already be laid out by setup(); a zero width or height would make
        // createBitmap throw.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The path is relative to the working directory, and the target folder has to exist or
        // opening the stream fails; the quality argument has no effect on lossless PNG.
        File("target/older-$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun splashStartsMainAfterItsDelayAndClosesOnTheWelcomeEvent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.binding.logoImage.isShown)
        shot(splash, "splash")
        // Nothing has been started before the clock moves, which shows MainActivity is launched by
        // a delayed post rather than during setup.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        // Moving the clock 100 ms must be enough for the delayed start, so this test fails if the
        // splash delay grows past 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // After MainActivity is launched, an EventConstants posted on RxBus makes the splash
        // finish; idle runs whatever the delivery posted to the main looper before isFinishing is
        // read.
        RxBus.instance.post(EventConstants())
        idle()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun welcomeAnimPagesToThePlanCardsWithCataloguePricesAndBuysUnpaid() {
        val activity = Robolectric.buildActivity(WelcomeActivityAnim::class.java).setup().get()
        idle()
        val binding = activity.binding
        // The 400 ms lets the first page's delayed work run before its title and buttons are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(activity.getString(R.string.anim_title_page_4), binding.titleViewWel.text.toString()) // 0x7f12034c, the first page's title
        assertTrue(binding.titleViewWel.isShown && binding.continueNextLayout.isShown && binding.termsText.isShown)
        shot(activity, "anim-1")
        // Three continue clicks move the pager from page 0 to page 3; the 2 s before each click
        // lets page timers run and keeps the clicks far enough apart to be accepted.
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            binding.continueNextLayout.performClick()
            idle()
        }
        assertEquals(3, binding.viewPager.currentItem)
        // pageViews is indexed by pager position; the !! fails the test if the adapter or the
        // fourth page view was never created.
        val planPage = activity.pagerAdapter!!.pageViews[3]!!
        // Yearly (p1y1) and monthly (p1m) cards carry the catalogue's prices.
        assertEquals(activity.getString(R.string.anim_price_year, "$39.99"), planPage.findViewById<TextView>(R.id.plan_price_2).text.toString())
        assertEquals(activity.getString(R.string.anim_price_month, "$6.99"), planPage.findViewById<TextView>(R.id.plan_price_1).text.toString())
        assertEquals(View.VISIBLE, binding.tryItFreeTipIap.visibility)
        // On the plan page the title switches to anim_title_page_3, while the first page showed
        // anim_title_page_4.
        assertEquals(activity.getString(R.string.anim_title_page_3), binding.titleViewWel.text.toString())
        shot(activity, "anim-plan")

        // The card launches the billing flow; the stand-in answers unpaid, so the screen stays.
        planPage.findViewById<View>(R.id.plan_card_1).performClick()
        idle()
        // purchaseSelected records that the card reached the purchase path; the screen must still
        // be open because the result is not a paid one.
        assertTrue(activity.purchaseSelected)
        assertTrue(!activity.isFinishing)
        // The billing test hook reads USER_CANCELED once the flow has run.
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.testPurchaseResult)

        binding.skipButton.performClick()
        // nextStartedActivity removes the intent it returns, so only the start caused by skip is
        // checked here.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * findViewById returns null for an id missing from the current layout, and reading text from
     * it then throws, failing the test.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Clicks continue [times] times, a second apart (the click helpers drop quick repeats). */
    private fun next(activity: Activity, times: Int) = repeat(times) {
        activity.findViewById<View>(R.id.continue_next_layout).performClick()
        // One second between clicks keeps each click from being dropped as a quick repeat and lets
        // the page change settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Continue on the last page starts the purchase (the flow takes the next outcome), which ends unpaid; skip then reaches MainActivity. */
    private fun buyUnpaidThenSkip(activity: Activity, name: String) {
        // Setting ERROR first means the USER_CANCELED check below can only pass if this click
        // really ran the billing flow and replaced the value.
        BillingClient.testPurchaseResult = BillingClient.BillingResponseCode.ERROR
        activity.findViewById<View>(R.id.continue_next_layout).performClick()
        idle()
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.testPurchaseResult)
        // An unpaid flow must leave the user non-VIP and the screen open, with skip_iap visible as
        // the way out.
        assertFalse(LocalPreferences.isVip() || activity.isFinishing)
        assertTrue(activity.findViewById<View>(R.id.skip_iap).isShown)
        shot(activity, name)
        activity.findViewById<View>(R.id.skip_iap).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun welcomePagesToTheTilesWithCataloguePricesAndBuysTheYearlyUnpaid() {
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        idle()
        assertEquals(activity.getString(R.string.welcome_one_title), text(activity, R.id.titleView))
        assertTrue(activity.findViewById<View>(R.id.titleView).isShown && activity.findViewById<View>(R.id.continue_next_layout).isShown)
        shot(activity, "welcome-1")
        // Two clicks reach page 2, which on this screen is the plan page with the yearly and
        // monthly tiles.
        next(activity, 2)
        assertEquals(2, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(activity.getString(R.string.price_year, "$29.99"), text(activity, R.id.year))
        assertEquals(activity.getString(R.string.price_month, "$6.99"), text(activity, R.id.month))
        // The tip combines a 3-day trial with the yearly price, the same $29.99 shown on the
        // yearly tile.
        assertEquals(activity.getString(R.string.try_it_fre_tip, 3, "$29.99"), text(activity, R.id.try_it_free_tip_iap))
        buyUnpaidThenSkip(activity, "welcome-iap")
    }

    @Test
    fun welcomeNewPagesToThePricesAndBuysTheYearlyWithItsWeekTrialUnpaid() {
        val activity = Robolectric.buildActivity(WelcomeActivityNew::class.java).setup().get()
        idle()
        assertTrue(activity.findViewById<View>(R.id.titleView).isShown && activity.findViewById<View>(R.id.policy_tv).isShown)
        shot(activity, "welcome-new-1")
        // This screen has one more page than WelcomeActivity, so three clicks reach the plan page
        // at position 3.
        next(activity, 3)
        assertEquals(3, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(activity.getString(R.string.price_year, "$39.99"), text(activity, R.id.year))
        assertEquals(activity.getString(R.string.price_month, "$6.99"), text(activity, R.id.month))
        // Here the yearly product is $39.99 with a 7-day trial, unlike the $29.99 and 3-day trial
        // of WelcomeActivity.
        assertEquals(activity.getString(R.string.try_it_fre_tip, 7, "$39.99"), text(activity, R.id.try_it_free_tip_iap))
        buyUnpaidThenSkip(activity, "welcome-new-iap")
    }

    @Test
    fun welcomePsPagesToTheTrialSwitchWhichPicksTheProductAndBuysUnpaid() {
        val activity = Robolectric.buildActivity(WelcomeActivityPS::class.java).setup().get()
        idle()
        assertEquals(activity.getString(R.string.welcome_one_title), text(activity, R.id.titleView))
        shot(activity, "welcome-ps-1")
        next(activity, 3)
        assertEquals(3, activity.binding.viewPager.currentItem)
        assertEquals(activity.getString(R.string.try_it_fre_tip, 3, "$29.99"), text(activity, R.id.try_it_free_des))
        assertTrue(activity.binding.tryItFreeIapDes.isShown)
        // Tapping the switch turns the trial off: the tip reads free_trial_disabled and the
        // description swaps the yearly trial text for the weekly price of $2.99.
        activity.findViewById<View>(R.id.try_free_enable_layout).performClick()
        assertEquals(activity.getString(R.string.free_trial_disabled), text(activity, R.id.try_free_tip))
        assertEquals(activity.getString(R.string.price_week, "$2.99"), text(activity, R.id.try_it_free_des))
        buyUnpaidThenSkip(activity, "welcome-ps-iap")
    }
}
