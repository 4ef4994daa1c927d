package app.billing;

import android.text.TextUtils;

import app.config.ProductIds;

import b.d.a.a.b0;
import b.d.a.a.b_2;
import b.d.a.a.c_2;
import b.d.a.a.e;
import b.d.a.a.g_2;
import b.d.a.a.q_2;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingConnectionListener implements e {

    public final BillingManager billingManager;

    public BillingConnectionListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public void a(g_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        if (b.j.a.a.a.h.a.x2(billingResult) && BillingManager.getBillingClient(this.billingManager).a()) {
            q.a.a.a("Connect success");
            b_2 queryClient = this.billingManager.billingClient;
            if (queryClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            // Subscriptions count as supported only when the client is ready and its h flag is
            // set; otherwise q_2.g, or q_2.j when not ready.
            g_2 feature = ((c_2) queryClient).a() ? ((c_2) queryClient).h ? q_2.i : q_2.g : q_2.j;
            Intrinsics.checkNotNullExpressionValue(feature, "billingClient.isFeatureS…eatureType.SUBSCRIPTIONS)");
            // Without subscription support the SKU query and the purchase scan are both skipped.
            if(!b.j.a.a.a.h.a.x2(feature)){

                return;
            }
            // Query the subscription SKU details on the manager's coroutine scope
            BillingManager manager = this.billingManager;
            List skuList = b.j.a.a.a.h.a.V3(ProductIds.SUBSCRIPTION_IDS);
            // The SKU query runs on the manager's coroutine scope, so it may still be running
            // while purchases are queried below.
            c.a.a.a.y0.m.n1.c_2.R(manager.coroutineScope, null, null, new SkuDetailsQueryTask(manager, skuList, null), 3, null);

            c_2 queryClient2 = (c_2) BillingManager.getBillingClient(this.billingManager);
            Purchase.a queryPurchases;
            if (!queryClient2.a()) {
                queryPurchases = new Purchase.a(q_2.j, null);
            } else if (TextUtils.isEmpty("subs")) {
                zza.zzk("BillingClient", "Please provide a valid SKU type.");
                queryPurchases = new Purchase.a(q_2.e, null);
            } else {
                b0 queryTask = new b0(queryClient2, "subs");
                // The 5000 ms passed to d and the 5000 ms wait on get bound the query to about
                // five seconds.
                Future future = queryClient2.d(queryTask, 5000L, null, queryClient2.c);
                try {
                    queryPurchases = (Purchase.a) future.get(5000L, TimeUnit.MILLISECONDS);
                } catch (TimeoutException | CancellationException exception) {
                    queryPurchases = new Purchase.a(q_2.k, null);
                } catch (Exception exception) {
                    queryPurchases = new Purchase.a(q_2.h, null);
                }
            }
            Intrinsics.checkNotNullExpressionValue(queryPurchases, "billingClient.queryPurch…llingClient.SkuType.SUBS)");
            // The purchase list is null on every failure path above, so only logging is skipped.
            if (queryPurchases.a != null) {
                for (Purchase purchase : queryPurchases.a) {
                    Intrinsics.checkNotNullExpressionValue(purchase, "it");
                    q.a.a.a("Purchase time: " + purchase.c.optLong("purchaseTime"));
                }
            }
        }
        // Only a failed connection is reported; a success with an unready client or no
        // subscription support sends no event.
        if (!b.j.a.a.a.h.a.x2(billingResult)) {
            this.billingManager.trackingCallback.recordEventOnlyFirebase("e0_iap_connect_billing_client_failure");
        }
    }

    @Override
    public void b() {
        q.a.a.a("Disconnected");
    }
}
