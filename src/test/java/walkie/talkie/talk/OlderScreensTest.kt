package walkie.talkie.talk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import walkie.talkie.talk.event.EventConstants
import walkie.talkie.talk.utils.RxBus
import java.io.File
import java.time.Duration

/** The screens of older versions, each opened by its intent as nothing in the app starts them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class OlderScreensTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Writes the screen to target/older-<name>.png. */
    private fun shot(activity: Activity, name: String) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/older-$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun splashStartsMainAfterItsDelayAndClosesOnTheWelcomeEvent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.binding.logoImage.isShown)
        shot(splash, "splash")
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertEquals(activity.getString(R.string.anim_title_page_4), binding.titleViewWel.text.toString()) // 0x7f12034c, the first page's title
        assertTrue(binding.titleViewWel.isShown && binding.continueNextLayout.isShown && binding.termsText.isShown)
        shot(activity, "anim-1")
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
        assertEquals(activity.getString(R.string.anim_title_page_3), binding.titleViewWel.text.toString())
        shot(activity, "anim-plan")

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
