/*
 * Exercises BillingClientLifecycle against the test billing client. setUp clears purchases, builds
 * a host activity and gets the singleton. It copies every purchases emission into cached and
 * registers the singleton on the activity's lifecycle. It then waits until the product details map
 * holds every entry of ProductIdList. buy launches a flow for one product with its first offer,
 * and ownedSubs queries owned subscriptions straight from billingClient. One test shows an unpaid
 * flow grants nothing and leaves the state IDLE. The other shows a paid flow acknowledged, still
 * owned and cached, and then cleared when a new setup's query finds no purchase.
 */
package walkie.talkie.talk.billingrepo

import android.os.Looper
import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.billingrepo.localdb.PremiumVip

@RunWith(RobolectricTestRunner::class)
class BillingClientLifecycleTest {

    private lateinit var activity: ComponentActivity
    private lateinit var billing: BillingClientLifecycle
    /**
     * Holds the latest purchases emission; it stays null until the LiveData emits.
     */
    private var cached: List<PremiumVip>? = null

    @Before
    fun setUp() {
        // Purchases are cleared before the singleton is fetched and connected, so the connection
        // starts with none.
        BillingClient.testClearPurchases()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        billing = BillingClientLifecycle.getInstance(activity)
        billing.purchases.observeForever { cached = it }
        activity.lifecycle.addObserver(billing)
        // The map's size matching the product list means details for every product have arrived.
        waitFor { billing.productDetailsLiveData.value?.size == ProductIdList.products.size }
        // The connection's first purchase query (none yet) clears the cache; let it land first.
        Thread.sleep(300)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun buy(productId: String) {
        // The !! fails the test when the product is missing from the loaded details.
        val details = billing.productDetailsLiveData.value!![productId]!!
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                .setOfferToken(details.subscriptionOfferDetails!![0].offerToken).build()
        )).build()
        billing.launchBillingFlow(activity, params)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun ownedSubs(): List<Purchase> {
        var owned: List<Purchase>? = null
        // The result comes back through a callback, so owned stays null until it runs; an empty
        // list means the query finished and found no purchase.
        billing.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { _, list -> owned = list }
        waitFor { owned != null }
        return owned!!
    }

    @Test
    fun unpaidFlowGrantsNothing() {
        buy("wt.a.sub.vip.p1y")
        // The sleep then idle give an unpaid result time to reach the cache and state before the
        // asserts.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ownedSubs().isEmpty())
        assertTrue(cached.isNullOrEmpty())
        assertEquals(PurchaseStatus.IDLE, billing.connectionState.value!!.state)
    }

    @Test
    fun paidSubscriptionIsAcknowledgedNotConsumedAndEntitled_thenClearedWhenGone() {
        BillingClient.testPurchaseResult = BillingClient.BillingResponseCode.OK
        buy("wt.a.sub.vip.p1y")
        // The wait ends only when the cache holds exactly this one sku.
        waitFor { cached?.map { it.sku } == listOf("wt.a.sub.vip.p1y") }
        assertEquals(PurchaseResult(PurchaseStatus.OK, "wt.a.sub.vip.p1y"), billing.connectionState.value)
        // Acknowledged and still owned (a subscription is not consumed).
        val owned = ownedSubs().single()
        assertTrue(owned.isAcknowledged)

        // The purchase is gone from Play: the next connection's query clears the entitlement.
        BillingClient.testClearPurchases()
        // Calling onBillingSetupFinished with OK directly repeats the setup path as a new
        // connection would.
        billing.onBillingSetupFinished(
            com.android.billingclient.api.BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        )
        waitFor { cached?.isEmpty() == true }
    }
}
