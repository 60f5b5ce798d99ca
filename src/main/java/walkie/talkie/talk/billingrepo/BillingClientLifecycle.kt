/*
 * Wraps Google Play Billing around a lifecycle owner. onCreate builds the BillingClient and
 * connects; onBillingSetupFinished then requests subscription product details and queries owned
 * subscription and in-app purchases. Every purchase list, whether from the purchase flow or a
 * query, goes through processPurchases. That method posts per-product results to connectionState
 * and hands purchases whose id is in ProductIdList.productSet to PostPurchaseListCoroutine. It
 * acknowledges the remaining unacknowledged ones, and clears entitlements when a subscription
 * query finds nothing. billingClient is lateinit, so onCreate must run before any method that
 * touches it.
 */
package walkie.talkie.talk.billingrepo

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import walkie.talkie.talk.billingrepo.localdb.LocalBillingDb
import walkie.talkie.talk.billingrepo.localdb.PremiumVip

/**
 * This Billing Lifecycle is an in-app-purchases lifecycle aware component. It wraps
 * the BillingClient connection, queries product details and purchases, and exposes
 * LiveData that can be used by the UI to update purchase information on the screen.
 */
class BillingClientLifecycle(val context: Context) : DefaultLifecycleObserver,
    PurchasesUpdatedListener,
    BillingClientStateListener, ProductDetailsResponseListener, PurchasesResponseListener
{

    companion object {
        @Volatile
        var instance: BillingClientLifecycle? = null
        private const val TAG = "BillingLifecycle"

        /**
         * Double-checked locking on the companion, and the application context is stored, so the
         * shared instance never keeps an Activity alive.
         */
        fun getInstance(context: Context): BillingClientLifecycle =
            instance ?: synchronized(this) { instance ?: BillingClientLifecycle(context.applicationContext).also { instance = it } }


    }

    private val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private var serviceConnectionCount = AtomicInteger(0)
    private var serviceDisconnectionCount = AtomicInteger(0)
    private val reconnectAttempts = AtomicInteger(0)

    lateinit var localBillingDb: LocalBillingDb

    // A reference to BillingClient
    lateinit var billingClient: BillingClient

    var localCacheBillingClient: LocalBillingDb? = null

    // Fire-and-forget: each call gets its own Job-backed IO scope, which onDestroy does not
    // cancel.
    fun processPurchase(purchase: Purchase) {
        val scope = CoroutineScope(Job() + Dispatchers.IO)
        scope.launch {



            DisburseEntitlementCoroutine(purchase, this@BillingClientLifecycle).invoke()
        } // scope.launch end
    }

    // queryPurchases = true means the list is the full set of owned subscriptions, so an empty one
    // clears entitlements. Example: one PURCHASED purchase whose last id is in productSet plus one
    // PENDING yields one consumable and no non-consumables. Both post OK, the consumable goes to
    // PostPurchaseListCoroutine, and the method returns before acknowledging.
    fun processPurchases(purchasesList: List<Purchase>?, queryPurchases: Boolean) {
        purchasesList?.size
        purchasesList?.lastOrNull().toString()

        if (!purchasesList.isNullOrEmpty()) {

            //把产品ID按照状态分类
            val states: MutableSet<Purchase> = HashSet(purchasesList.size)
            // Only PURCHASED purchases move on; PENDING and other states are left out of
            // classification and acknowledgement.
            for (purchase in purchasesList) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                    states.add(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {

                    purchase.products.lastOrNull().toString()

                }
            }
            //根据产品ID分类
            val consumables: MutableList<Purchase> = ArrayList()
            val nonConsumables: MutableList<Purchase> = ArrayList()
            for (purchase in states) {
                // A purchase is classified by its last product id only, so a multi-product
                // purchase follows whichever id is listed last.
                if (ProductIdList.productSet.contains(
                        purchase.products.lastOrNull()
                        )
                ){
                    consumables.add(purchase)
                } else {

                    nonConsumables.add(purchase)
                }
            }

            val validPurchases = ArrayList<Purchase>()
            // This walks the whole list, pending included, so every purchase with at least one
            // product id posts OK with its first id. Because postValue coalesces, observers may
            // see only the last of several posts.
            purchasesList?.forEach { purchase ->
                if (purchase.products.isNotEmpty()) {
                    validPurchases.add(purchase)
                }
            }

            validPurchases.forEach { purchase ->
                connectionState.postValue(PurchaseResult(PurchaseStatus.OK, purchase.products.first()))
            }

            val scope = CoroutineScope(Job() + Dispatchers.IO)
            // Launched even when consumables is empty, so the coroutine also runs for lists that
            // hold only non-consumables.
            scope.launch {
                PostPurchaseListCoroutine(consumables, this@BillingClientLifecycle).invoke()
            }

            if ( nonConsumables.isEmpty() )return

            // Already-acknowledged purchases are skipped; each acknowledgement result is handled
            // by AcknowledgePurchaseResult with its purchase and this lifecycle.
            val needAcknowledge = nonConsumables.filter { !it.isAcknowledged }
            needAcknowledge.forEach {purchase ->

                purchase.toString()
                val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(acknowledgeParams, AcknowledgePurchaseResult(purchase, this))
            }

        } else if ( queryPurchases && (purchasesList==null || purchasesList.isEmpty()) ) {
            val scope = CoroutineScope(Job() + Dispatchers.IO)
            scope.launch {
                ClearEntitlementsCoroutine(this@BillingClientLifecycle, 2).invoke()
            }

        }

    }

    /**
     * Encapsulates all the work needed for a querying purchases.
     */
    fun queryPurchases(listener: PurchasesResponseListener) {

        // When not ready, this only reconnects and returns without ever calling listener;
        // purchases are then re-queried by onBillingSetupFinished itself.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
            return
        }

        val querySubs = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.SkuType.SUBS)
            .build()

        // Only subscriptions are queried here, not in-app products.
        billingClient.queryPurchasesAsync(querySubs, listener)
    }

    /**
     * When the connection to google play is disconnected.
     * Retries the connection at most five times.
     */
    override fun onBillingServiceDisconnected() {
        // getAndIncrement tests the old value, so disconnections 1 to 5 (values 0 to 4) may
        // reconnect and the sixth sees 5 and does nothing. The counter is never reset in this
        // class, so the limit applies over the object's whole life.
        if(reconnectAttempts.getAndIncrement() < 5) {
            if (!billingClient.isReady) {
                // 使用协程进行异步重连
                GlobalScope.launch(Job() + Dispatchers.IO) {
                    ConnectBillingServiceCoroutine(this@BillingClientLifecycle).invoke()
                }
            }
        }
    }

    /**
     * 监听GooglePlay账单服务连接结果
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        if (responseCode == BillingClient.BillingResponseCode.OK) {

            // The billing client is ready. You can query purchases here.
            // This doesn't mean that your app is set up correctly in the console -- it just
            // means that you have a connection to the Billing service.

            val skuList = ProductIdList.ids
            val skuProductsList = ProductIdList.products
            val params = QueryProductDetailsParams.newBuilder()

            val productList = ArrayList<QueryProductDetailsParams.Product>()

            // Every id from ProductIdList.products is requested as a subscription; results arrive
            // in onProductDetailsResponse.
            for ( products in skuProductsList ) {
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(products)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
                productList.add(product)
            }

            params.setProductList(productList)
            billingClient.queryProductDetailsAsync(params.build(),this)
            // The details request above is sent before this readiness check, so it goes out even
            // if the client turns out not ready.
            if (!billingClient.isReady) {
                Log.e(TAG, "queryPurchases: BillingClient is not ready")
                billingClient.startConnection(this)
            } else {

                // Subscriptions use a lambda with queryPurchases = true, so an empty result clears
                // entitlements. In-app results go to onQueryPurchasesResponse, which passes false,
                // so an empty in-app list clears nothing.
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.SUBS)
                        .build()
                ) { _, list -> processPurchases(list, true) }
                billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.INAPP)
                        .build(),
                    this
                )
            }

        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().
        billingClient = BillingClient.newBuilder(context).setListener(this)
            .enablePendingPurchases().build()
        if (!billingClient.isReady) {

            billingClient.startConnection(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The connection is ended only if ready; the client is not rebuilt until the next
        // onCreate.
        if (billingClient.isReady) {

            billingClient.endConnection()
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {

                // An empty list leaves productDetailsLiveData unchanged.
                if (productDetailsList.isEmpty()) {
                    return
                } else {
                    GlobalScope.launch(Dispatchers.Main) {
                        // The previous map is copied and a new one is assigned on the main thread.
                        // Repeated responses therefore add or replace entries by productId without
                        // dropping earlier ones, and observers receive a new value.
                        val productDetailsHashMap = HashMap(productDetailsLiveData.value ?: HashMap())

                        for (productDetails in productDetailsList) {
                            productDetailsHashMap[productDetails.productId] = productDetails
                        }

                        productDetailsLiveData.value = productDetailsHashMap
                    }

                }
            }
            else -> {
                // These four codes are logged through wtf; every other non-OK code goes to Log.e.
                if (setOf(
                        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
                        BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
                        BillingClient.BillingResponseCode.USER_CANCELED
                    ).contains(
                        responseCode
                    )
                ) {
                    // These response codes are not expected.
                    Log.wtf(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
                } else {
                    Log.e(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
                }

            }
        }
    }


    /**
     * LIVE DATA
     * 1. 连接状态
     * 2. 产品详情
     */

    var connectionState: MutableLiveData<PurchaseResult> = MutableLiveData<PurchaseResult>(PurchaseResult(PurchaseStatus.IDLE, ""))
    // Alias of the same LiveData object, not a copy.
    val connectionStateLiveData: MutableLiveData<PurchaseResult> = connectionState

    private val stateFlowSource = MutableStateFlow(emptyList<Purchase>())
    val stateFlow = stateFlowSource.asStateFlow()

    val localDb by lazy { LocalBillingDbProvider(this).invoke() }

    /** The purchased entitlements in the local cache (PremiumVip rows with purchased = 1). */
    @Suppress("UNCHECKED_CAST")
    val purchases: LiveData<List<PremiumVip>> by lazy { localDb as LiveData<List<PremiumVip>> }

    /** Starts the Play purchase screen; its outcome arrives in [onPurchasesUpdated]. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): Int =
        billingClient.launchBillingFlow(activity, params).responseCode

    // Keyed by productId; it has no initial value, so value is null until the first non-empty OK
    // details response.
    val productDetailsLiveData = MutableLiveData<HashMap<String, ProductDetails>>()
    val productDetailsLiveDataAlias: MutableLiveData<HashMap<String, ProductDetails>> = productDetailsLiveData


    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // A non-empty list always takes processPurchases' first branch, so the true flag
                // has no effect here.
                if (list != null && list.isNotEmpty()) {

                    processPurchases(list, true)
                }
            }
            // Codes other than OK and DEVELOPER_ERROR, such as USER_CANCELED, are ignored, and
            // nothing is posted to connectionState for them.
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The product ID must match and the APK you " +
                        "are using must be signed with release keys."
                )
            }
        }

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>
    ) {


        // Passing false means an empty result from a listener-based query never clears
        // entitlements.
        processPurchases(purchasesList, false)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }


}//end class
