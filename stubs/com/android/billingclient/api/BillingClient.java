// Stand-in for Google Play Billing Library (not served here): connects at once, answers product
// details from catalogue.json (next to this file) and purchases from those made on this process's
// account. It answers unpaid: a purchase flow ends USER_CANCELED unless a test has set
// testPurchaseResult to OK for the next flow. Callbacks are posted to the main looper, as the
// library calls them on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONArray;
import org.json.JSONObject;

public class BillingClient {

    /**
     * Test hook (not in the library): the response of the next purchase flow. USER_CANCELED unless a
     * test sets OK (the product is then bought); read and reset by each flow.
     */
    public static volatile int testPurchaseResult = BillingResponseCode.USER_CANCELED;

    /** Test hook (not in the library): forgets the purchases made so far. */
    public static void testClearPurchases() {
        synchronized (OWNED) {
            OWNED.clear();
        }
    }

    /** The purchases of this process's account, with their product types. */
    private static final List<Owned> OWNED = new ArrayList<>();
    private static final AtomicInteger ORDERS = new AtomicInteger();
    private static List<JSONObject> catalogue;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored here, while the library's client uses it to connect to Google Play.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup always finishes OK and onBillingServiceDisconnected is never called, unlike the
     * library, whose connection to Play can fail or drop.
     */
    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Only clears the ready flag, so callbacks already posted still run, while the library also
     * ends its service connection.
     */
    public void endConnection() {
        ready = false;
    }

    /** Answers the requested products found in the catalogue with the same id and type; others are left out. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> found = new ArrayList<>();
        BillingResult r;
        if (!ready) {
            r = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        } else {
            try {
                for (QueryProductDetailsParams.Product p : params.productList) {
                    for (JSONObject entry : catalogue()) {
                        if (p.productId.equals(entry.optString("productId")) && p.productType.equals(entry.optString("type"))) {
                            found.add(new ProductDetails(entry));
                        }
                    }
                }
                r = result(BillingResponseCode.OK, "");
            } catch (Exception e) {
                r = result(BillingResponseCode.ERROR, "Catalogue unreadable: " + e);
            }
        }
        BillingResult answer = r;
        main.post(() -> listener.onProductDetailsResponse(answer, found));
    }

    /**
     * Purchases live only in this process's static list, shared by every client and lost when the
     * process ends, unlike the library, which asks Play for the account's purchases.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        BillingResult r;
        if (!ready) {
            r = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        } else {
            synchronized (OWNED) {
                for (Owned o : OWNED) {
                    if (o.productType.equals(params.productType)) purchases.add(o.purchase);
                }
            }
            r = result(BillingResponseCode.OK, "");
        }
        BillingResult answer = r;
        main.post(() -> listener.onQueryPurchasesResponse(answer, purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        BillingResult r = !ready
                ? result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
                : update(params.purchaseToken, false)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        main.post(() -> listener.onAcknowledgePurchaseResponse(r));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        BillingResult r = !ready
                ? result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.")
                : update(params.purchaseToken, true)
                ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned by the user.");
        main.post(() -> listener.onConsumeResponse(r, params.purchaseToken));
    }

    /**
     * Returns OK when the flow starts; its outcome goes to the PurchasesUpdatedListener:
     * testPurchaseResult (USER_CANCELED unless a test set it), ITEM_ALREADY_OWNED, or DEVELOPER_ERROR
     * for a subscription offer token that none of the product's offers has.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        // Only the first product of the flow is used and no purchase screen is shown; the activity
        // is read only for its package name.
        BillingFlowParams.ProductDetailsParams p = params.productDetailsParamsList.get(0);
        ProductDetails details = p.productDetails;
        String productId = details.getProductId();
        int outcome = testPurchaseResult;
        testPurchaseResult = BillingResponseCode.USER_CANCELED;
        BillingResult r;
        List<Purchase> bought = null;
        if (details.getSubscriptionOfferDetails() != null && !hasOffer(details, p.offerToken)) {
            r = result(BillingResponseCode.DEVELOPER_ERROR, "Offer token is not valid for " + productId);
        } else if (owned(productId)) {
            r = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
        } else if (outcome != BillingResponseCode.OK) {
            r = result(outcome, "");
        } else {
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.0000-0000-0000-" + ORDERS.incrementAndGet())
                        .put("packageName", activity.getPackageName())
                        .put("productIds", new JSONArray().put(productId))
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("quantity", 1)
                        .put("acknowledged", false)
                        .put("autoRenewing", ProductType.SUBS.equals(details.getProductType()));
                // The signature is empty, whereas purchases from Play come signed.
                Purchase purchase = new Purchase(json.toString(), "");
                synchronized (OWNED) {
                    OWNED.add(new Owned(purchase, details.getProductType()));
                }
                bought = Collections.singletonList(purchase);
                r = result(BillingResponseCode.OK, "");
            } catch (Exception e) {
                r = result(BillingResponseCode.ERROR, e.toString());
            }
        }
        BillingResult answer = r;
        List<Purchase> purchases = bought;
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(answer, purchases));
        return result(BillingResponseCode.OK, "");
    }

    private static boolean hasOffer(ProductDetails details, String offerToken) {
        for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
            if (offer.getOfferToken().equals(offerToken)) return true;
        }
        return false;
    }

    private static boolean owned(String productId) {
        synchronized (OWNED) {
            for (Owned o : OWNED) {
                if (o.purchase.getProducts().contains(productId)) return true;
            }
        }
        return false;
    }

    /** Consumes (removes) or acknowledges the purchase with this token; false when there is none. */
    private static boolean update(String token, boolean consume) {
        synchronized (OWNED) {
            for (int i = 0; i < OWNED.size(); i++) {
                Owned o = OWNED.get(i);
                if (!o.purchase.getPurchaseToken().equals(token)) continue;
                if (consume) {
                    OWNED.remove(i);
                } else {
                    try {
                        JSONObject json = new JSONObject(o.purchase.getOriginalJson()).put("acknowledged", true);
                        OWNED.set(i, new Owned(new Purchase(json.toString(), o.purchase.getSignature()), o.productType));
                    } catch (Exception e) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    private static synchronized List<JSONObject> catalogue() throws Exception {
        if (catalogue == null) {
            try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.json")) {
                if (in == null) throw new IllegalStateException("catalogue.json is not on the class path");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                JSONArray products = new JSONObject(out.toString("UTF-8")).getJSONArray("products");
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < products.length(); i++) list.add(products.getJSONObject(i));
                catalogue = list;
            }
        }
        return catalogue;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static final class Owned {
        final Purchase purchase;
        final String productType;

        Owned(Purchase purchase, String productType) {
            this.purchase = purchase;
            this.productType = productType;
        }
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, and no pending purchase is ever made, since purchaseState 0 reads as
         * purchased.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    /**
     * Holds only some of the library's codes; SERVICE_UNAVAILABLE and BILLING_UNAVAILABLE, for
     * example, are absent.
     */
    public @interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
