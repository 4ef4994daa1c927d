// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing Library 4, with its
// Builder, SkuType, FeatureType and BillingResponseCode). There is no Play Store here: the client
// connects at once, lists the app's two subscription products with a price (as the store would once
// they are set up for the app), and the account has paid for nothing: no purchases, and every purchase
// flow ends with the user cancelling. Only a test's own call, setPurchasesForTesting, gives the account
// purchases. Listeners are called on the main thread, as by the real client.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
    }

    /** The subscription products the store lists for the app. */
    private static final String[] SUBSCRIPTION_PRODUCTS = {
            "{\"productId\":\"com.tp.produce.one_month\",\"type\":\"subs\",\"price\":\"$4.99\","
                    + "\"price_amount_micros\":4990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1M\"}",
            "{\"productId\":\"com.tp.produce.one_year\",\"type\":\"subs\",\"price\":\"$23.99\","
                    + "\"price_amount_micros\":23990000,\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"P1Y\"}"
    };

    private static final List<Purchase> purchases = new ArrayList<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * For tests only: the subscriptions the account owns from now on. A purchase flow for one of
     * their products then ends paid, with that purchase.
     */
    public static void setPurchasesForTesting(Purchase... owned) {
        // The list is static, so the purchases stay for every client and later test until set
        // again.
        synchronized (purchases) {
            purchases.clear();
            Collections.addAll(purchases, owned);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Ready before the setup callback runs and never disconnected, whereas the real client is
        // ready only once connected.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        return result(FeatureType.SUBSCRIPTIONS.equals(feature) ? BillingResponseCode.OK : BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        List<Purchase> owned = new ArrayList<>();
        if (SkuType.SUBS.equals(skuType)) {
            synchronized (purchases) {
                owned.addAll(purchases);
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), owned);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null));
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        if (SkuType.SUBS.equals(params.getSkuType())) {
            for (String json : SUBSCRIPTION_PRODUCTS) {
                SkuDetails skuDetails = skuDetails(json);
                if (params.getSkusList().contains(skuDetails.getSku())) {
                    found.add(skuDetails);
                }
            }
        }
        mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            BillingResult disconnected = result(BillingResponseCode.SERVICE_DISCONNECTED);
            purchasesUpdatedListener.onPurchasesUpdated(disconnected, null);
            return disconnected;
        }
        Purchase bought = null;
        synchronized (purchases) {
            for (Purchase purchase : purchases) {
                if (purchase.getSkus().contains(params.skuDetails.getSku())) {
                    bought = purchase;
                }
            }
        }
        List<Purchase> updated = bought == null ? null : Collections.singletonList(bought);
        BillingResult flowResult = result(bought == null ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK);
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(flowResult, updated));
        return result(BillingResponseCode.OK);
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    private static SkuDetails skuDetails(String json) {
        try {
            return new SkuDetails(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no listener or without enablePendingPurchases, where the real builder
         * throws.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
