/*
 * Reacts to the billing client's connection callbacks for a BillingManager whose client and
 * coroutine scope it reads. When setup succeeds and the client is ready, it checks that
 * subscriptions are supported. It then launches a coroutine on the manager's scope to query
 * details for the configured subscription ids, and logs the purchase time of each subscription
 * purchase already owned. A setup result that is not OK is recorded as a tracking event, and a
 * disconnect is only logged.
 */
package app.billing;

import app.config.ProductIds;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import timber.log.Timber;

public final class BillingConnectionListener implements BillingClientStateListener {

    public final BillingManager billingManager;

    public BillingConnectionListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        // Both conditions must hold. An OK result with a client that is not ready skips every
        // query, and because the code is OK it also records no failure event below.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && this.billingManager.billingClient.isReady()) {
            Timber.d("Connect success");
            BillingClient queryClient = this.billingManager.billingClient;
            // The client is read from the manager's field. If it is null, this throws Kotlin's
            // uninitialized-property exception naming billingClient.
            if (queryClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // Subscriptions count as supported only when the client is ready and reports the
            // feature; otherwise FEATURE_NOT_SUPPORTED, or SERVICE_DISCONNECTED when not ready.
            BillingResult feature = queryClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
            Intrinsics.checkNotNullExpressionValue(feature, "billingClient.isFeatureS…eatureType.SUBSCRIPTIONS)");
            // Without subscription support the method returns before the detail query and the
            // purchase scan.
            if(feature.getResponseCode() != BillingClient.BillingResponseCode.OK){

                return;
            }
            // Query the subscription SKU details on the manager's coroutine scope
            BillingManager manager = this.billingManager;
            // The configured id array is turned into a List and handed to the query task.
            List skuList = ArraysKt.toList(ProductIds.subscriptionIds);
            // launch only schedules the task, so the purchase query below runs without waiting for
            // the details to arrive.
            BuildersKt.launch(manager.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SkuDetailsQueryTask(manager, skuList, null));

            BillingClient queryClient2 = this.billingManager.billingClient;
            Purchase.PurchasesResult queryPurchases = queryClient2.queryPurchases(BillingClient.SkuType.SUBS);
            Intrinsics.checkNotNullExpressionValue(queryPurchases, "billingClient.queryPurch…llingClient.SkuType.SUBS)");
            // The purchase list is null when the query fails, so only logging is skipped.
            if (queryPurchases.getPurchasesList() != null) {
                for (Purchase purchase : queryPurchases.getPurchasesList()) {
                    Intrinsics.checkNotNullExpressionValue(purchase, "it");
                    Timber.d("Purchase time: " + purchase.getPurchaseTime());
                }
            }
        }
        // This check is kept apart from the first branch so that every setup result that is not OK
        // is reported, whatever the client's readiness.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            this.billingManager.getTrackingCallback().recordEventOnlyFirebase("e0_iap_connect_billing_client_failure");
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Only logs; nothing here tries to reconnect.
        Timber.d("Disconnected");
    }
}
