package walkie.talkie.talk

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.billingrepo.BillingClientLifecycle
import walkie.talkie.talk.billingrepo.localdb.LocalBillingDb
import walkie.talkie.talk.billingrepo.localdb.PremiumVip
import walkie.talkie.talk.repository.local.LocalPreferences

// Nothing in the app starts PremiumActivity: it is opened by its intent, as the manifest allows.
// The purchase test runs last (as in WelcomeActivityPSNewTest).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class PremiumActivityTest {

    private lateinit var activity: PremiumActivity

    @Before
    fun setUp() {
        // Purchases and preferences are cleared so one test's purchase cannot make the next one
        // premium.
        BillingClient.testClearPurchases()
        LocalPreferences.preferences.edit().clear().commit()
        LocalPreferences.putBoolean("is_first_open", false)
    }

    @After
    fun tearDown() {
        // Lets the purchase's late cache writes land before the next test starts.
        Thread.sleep(300)
        idle()
        LocalPreferences.preferences.edit().clear().commit()
        BillingClient.testClearPurchases()
    }

    /**
     * Each call moves the main looper 2 s forward, so anything posted with a delay under 2 s runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Polls for at most 10 s of wall time and fails with "timed out"; the sleep lets work on other
     * threads land between rounds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle()
            Thread.sleep(10)
        }
    }

    private fun openPremium() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumActivity::class.java).putExtra("from", "test")
        activity = Robolectric.buildActivity(PremiumActivity::class.java, intent).setup().get()
        // The prices come from productDetails, so no button text is checked before the catalogue
        // has loaded.
        waitFor { activity.productDetails.isNotEmpty() }
    }

    /**
     * The z prefix sorts this test after the restore test under NAME_ASCENDING.
     */
    @Test
    fun zProductsWithPrices_buyUnpaidByDefault_paidReachesMainActivity_termsLink() {
        // MainActivity is started first so it is alive to see the premium state change.
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        assertFalse(main.premiumUser)
        openPremium()
        var cached: List<PremiumVip>? = null
        // An observer with no owner, so it stays active whatever state the screen is in.
        activity.billingViewModel.purchases.observeForever { cached = it }

        // Catalogue prices: the yearly product on the buy panel, weekly and monthly on the two buttons.
        val buy = activity.binding.itemBinding.buyPanel
        assertTrue(buy.text.toString(), buy.text.contains("$29.99"))
        assertTrue(activity.findViewById<TextView>(R.id.textIapBuyDouble).text.contains("$2.99"))
        assertTrue(activity.findViewById<TextView>(R.id.textIapBuyUnlock).text.contains("$6.99"))

        // Unpaid: the flow ends without a purchase and the screen stays.
        buy.performClick()
        // Idle, sleep, idle: off-main billing work finishes, then its result is delivered on the
        // main looper.
        idle()
        Thread.sleep(100)
        idle()
        assertTrue(cached.isNullOrEmpty())
        assertFalse(activity.isFinishing)
        assertFalse(LocalPreferences.getPremiumUser())

        // Terms link opens the web page.
        val terms = activity.findViewById<TextView>(R.id.txtTerm)
        val text = terms.text as Spanned
        // The first clickable span is taken to be the terms link.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(terms)
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Paid only when the test sets it: the screen closes and MainActivity sees the premium state.
        BillingClient.testPurchaseResult = BillingClient.BillingResponseCode.OK
        Thread.sleep(700) // the buttons ignore taps within 600 ms of the last
        buy.performClick()
        waitFor { cached?.isNotEmpty() == true }
        // Only the yearly product is recorded.
        assertEquals(listOf("wt.a.sub.vip.p1y"), cached!!.map { it.sku })
        waitFor { activity.isFinishing }
        waitFor { main.premiumUser }
        assertTrue(LocalPreferences.getPremiumUser())
        // Destroys MainActivity so it does not outlive this test.
        mainController.pause().stop().destroy()
    }

    @Test
    fun restoreWithNoPurchasesDismissesTheWaitPopupAndGrantsNothing() {
        openPremium()
        // Restore shows the wait popup at once, before any result arrives.
        activity.binding.originalPriceText.performClick()
        assertTrue(activity.popupView!!.isShow)
        waitFor { !activity.popupView!!.isShow }
        assertFalse(LocalPreferences.getPremiumUser())
    }
}
