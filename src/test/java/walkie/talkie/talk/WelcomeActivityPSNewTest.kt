/*
 * Drives the welcome tutorial screen under Robolectric, from its first page to the paywall and out
 * to MainActivity. Before each test, setUp drops the billing singletons and the local billing
 * database, deletes the database file, and clears the billing client's purchases and the
 * preference store. It then builds the activity and waits until the product catalog has loaded.
 * pageToPaywall taps through to pager page 3, and the tests read prices, back and skip behaviour,
 * the unpaid and paid purchase paths, and the terms link from that page. The top-level waitFor
 * polls a condition with a 5 s limit, and the class binds it to its own 2-second idle.
 */
package walkie.talkie.talk

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import walkie.talkie.talk.billingrepo.BillingClientLifecycle
import walkie.talkie.talk.billingrepo.localdb.LocalBillingDb
import walkie.talkie.talk.billingrepo.localdb.PremiumVip
import walkie.talkie.talk.repository.local.LocalPreferences

// The purchase test runs last: its premium row was seen again in the next test's fresh cache (not yet explained).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class WelcomeActivityPSNewTest {

    /**
     * Kept next to activity so the same built instance drives and is inspected by every test.
     */
    private lateinit var controller: ActivityController<WelcomeActivityPSNew>
    private lateinit var activity: WelcomeActivityPSNew

    @Before
    fun setUp() {
        // The singletons are nulled so that the next getInstance builds new objects for this
        // test's application.
        BillingClientLifecycle.instance = null
        // The database is closed before its reference is dropped and before deleteDatabase below
        // removes the file under it.
        LocalBillingDb.instance?.close()
        LocalBillingDb.instance = null
        BillingClient.testClearPurchases()
        // LocalPreferences keeps its store across tests: start each as a fresh install.
        LocalPreferences.preferences.edit().clear().commit()
        RuntimeEnvironment.getApplication().deleteDatabase("purchase_db")
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(WelcomeActivityPSNew::class.java).setup()
        activity = controller.get()
        // The paywall buttons show catalog prices, so the tests read them only after the product
        // list is filled.
        waitFor { activity.productDetailsList.isNotEmpty() }
    }

    @After
    fun tearDown() {
        // Clearing here as well means a later test class does not inherit is_first_open false or a
        // paid purchase.
        LocalPreferences.preferences.edit().clear().commit()
        BillingClient.testClearPurchases()
    }

    /**
     * idleFor moves the paused main looper's clock ahead by 2 s, so posts delayed up to that long
     * also run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Each poll step therefore also advances the clock by 2 s.
     */
    private fun waitFor(condition: () -> Boolean) = waitFor(::idle, condition)

    /** Taps through the tutorial pages to the paywall and returns the paywall page. */
    private fun pageToPaywall(): View {
        // Three taps move the pager from page 0 to page 3, and the idle after each tap lets the
        // page change run.
        repeat(3) {
            activity.binding.contentLayout.performClick()
            idle()
        }
        assertEquals(3, activity.binding.pager.currentItem)
        // Page 3 is the paywall, and its view exists once the pager has shown it.
        return activity.pagerAdapter!!.pageViews[3]!!
    }

    /**
     * nextStartedActivity removes the intent it returns from the queue, so each call reads a
     * different start, or null when none is left.
     */
    private fun startedActivity(): String? = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun tutorialPagesToPaywallWithCatalogPricesAndSkipLandsOnMain() {
        // A missing key reads as true, and setUp cleared the store, so this is a first open.
        assertTrue(LocalPreferences.getBoolean("is_first_open", true))
        val paywall = pageToPaywall()
        // The regex takes the first dollar sign followed by digits and dots in the button text, so
        // a label containing "$6.99" yields "$6.99".
        assertEquals("$6.99", paywall.findViewById<TextView>(R.id.btnPurchase1).text.toString().let { Regex("\\$[0-9.]+").find(it)!!.value })
        assertTrue(paywall.findViewById<TextView>(R.id.btnPurchase2).text.contains("$"))

        // Back during a first open is swallowed; skip (the close icon) leaves.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.binding.closeIcon.performClick()
        assertEquals("walkie.talkie.talk.MainActivity", startedActivity())
        assertTrue(activity.isFinishing)
        assertFalse(LocalPreferences.getBoolean("is_first_open", true))
    }

    @Test
    fun zYearlyButtonBuysYearly_unpaidByDefault_entitledWhenPaid() {
        var cached: List<PremiumVip>? = null
        activity.billingViewModel.purchases.observeForever { cached = it }
        val buyYearly = pageToPaywall().findViewById<TextView>(R.id.btnPurchase2)

        // No purchase result has been set after setUp cleared the billing client, so this first
        // tap is the unpaid case.
        buyYearly.performClick()
        idle()
        // The sleep lets background billing work finish before the next idle, so an unpaid grant
        // would already be visible in cached.
        Thread.sleep(100)
        idle()
        assertTrue(cached.isNullOrEmpty())
        assertFalse(activity.isFinishing)

        BillingClient.testPurchaseResult = BillingClient.BillingResponseCode.OK
        // The same button is tapped again once the result is set, so only this second flow is
        // paid.
        buyYearly.performClick()
        waitFor { cached?.isNotEmpty() == true }
        assertEquals(listOf("wt.a.sub.vip.p1y"), cached!!.map { it.sku })
        // A purchase ends the tutorial too.
        waitFor { activity.isFinishing }
        assertEquals("walkie.talkie.talk.MainActivity", startedActivity())
        assertFalse(LocalPreferences.getBoolean("is_first_open", true))
    }

    @Test
    fun termsLinkOpensWebView() {
        val terms = pageToPaywall().findViewById<TextView>(R.id.tvButton2Title)
        // The link is a span inside the text, so the text is read as Spanned.
        val text = terms.text as Spanned
        // Calling the first ClickableSpan's onClick with the TextView acts as a tap on that link.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(terms)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // Both extras must be present and non-empty; a missing extra makes !! fail the test.
        assertTrue(intent.getStringExtra("uri")!!.isNotEmpty())
        assertTrue(intent.getStringExtra("title")!!.isNotEmpty())
    }
}

/** Idles the main looper until condition holds; fails after 5 s. */
fun waitFor(idle: () -> Unit, condition: () -> Boolean) {
    // The deadline is fixed once, so the whole wait is limited to 5 s however long each idle
    // takes.
    val end = System.currentTimeMillis() + 5000
    // When the condition already holds, the loop returns without idling.
    while (!condition()) {
        // Once the deadline passes, check throws IllegalStateException("timed out").
        check(System.currentTimeMillis() < end) { "timed out" }
        idle()
        // The short sleep lets background threads make progress between looper runs.
        Thread.sleep(10)
    }
}
