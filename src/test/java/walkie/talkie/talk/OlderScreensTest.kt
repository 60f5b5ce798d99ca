package walkie.talkie.talk

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.event.EventConstants
import walkie.talkie.talk.utils.RxBus
import java.time.Duration

/** The screens of older versions, each opened by its intent as nothing in the app starts them. */
@RunWith(RobolectricTestRunner::class)
class OlderScreensTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun splashStartsMainAfterItsDelayAndClosesOnTheWelcomeEvent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        RxBus.instance.post(EventConstants())
        idle()
        assertTrue(splash.isFinishing)
    }

    @Test
    fun welcomeAnimPagesToThePlanCardsWithCataloguePricesAndBuysUnpaid() {
        val activity = Robolectric.buildActivity(WelcomeActivityAnim::class.java).setup().get()
        idle()
        val binding = activity.binding
        repeat(3) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            binding.continueNextLayout.performClick()
            idle()
        }
        assertEquals(3, binding.viewPager.currentItem)
        val planPage = activity.pagerAdapter!!.pageViews[3]!!
        // Yearly (p1y1) and monthly (p1m) cards carry the catalogue's prices.
        assertEquals(activity.getString(R.string.anim_price_year, "$39.99"), planPage.findViewById<TextView>(R.id.plan_price_2).text.toString())
        assertEquals(activity.getString(R.string.anim_price_month, "$6.99"), planPage.findViewById<TextView>(R.id.plan_price_1).text.toString())
        assertEquals(View.VISIBLE, binding.tryItFreeTipIap.visibility)

        // The card launches the billing flow; the stand-in answers unpaid, so the screen stays.
        planPage.findViewById<View>(R.id.plan_card_1).performClick()
        idle()
        assertTrue(activity.purchaseSelected)
        assertTrue(!activity.isFinishing)
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.testPurchaseResult)

        binding.skipButton.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
