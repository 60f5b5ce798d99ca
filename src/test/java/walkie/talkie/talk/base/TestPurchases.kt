package walkie.talkie.talk.base

import android.os.Looper
import androidx.activity.ComponentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walkie.talkie.talk.billingrepo.localdb.PremiumVip
import walkie.talkie.talk.repository.local.LocalPreferences

/**
 * A returning subscriber, made the only way the billing stand-in allows: the test's own paid
 * purchase, with the premium flag the last session stored for it.
 */
object TestPurchases {
    /**
     * Defaults to the yearly subscription.
     */
    fun subscribe(productId: String = "wt.a.sub.vip.p1y") {
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val billing = (RuntimeEnvironment.getApplication() as WalkieApplication).billingClientLifecycle
        // An active observer makes the cache's LiveData load and update its value. Without one the
        // waits below would never see rows.
        billing.purchases.observeForever { }
        // The connection's first purchase query (none owned yet) clears the cache: a stale row put
        // there first tells when that has landed, so it can't clear the purchase made below.
        Thread { billing.localCacheBillingClient!!.premiumVipDao().upsert(PremiumVip("stale", 1)) }.apply { start(); join() }
        // The stale row must be visible before the connection starts, or its clearing can't be
        // told apart from an empty start.
        waitFor { billing.purchases.value?.isNotEmpty() == true }
        // Observing a started host starts the billing connection.
        host.get().lifecycle.addObserver(billing)
        // An empty list means the first query has run. The catalog must also hold the product
        // before buying.
        waitFor { billing.purchases.value?.isEmpty() == true && billing.productDetailsLiveData.value?.containsKey(productId) == true }
        val details = billing.productDetailsLiveData.value!![productId]!!
        BillingClient.testPurchaseResult = BillingClient.BillingResponseCode.OK
        // Buys with the first offer of the subscription.
        billing.launchBillingFlow(host.get(), BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
                .setOfferToken(details.subscriptionOfferDetails!![0].offerToken).build()
        )).build())
        waitFor { billing.purchases.value?.any { it.sku == productId } == true }
        // Closes the host so it isn't left open for the next test.
        host.pause().stop().destroy()
        LocalPreferences.putBoolean("premium_user", true)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
