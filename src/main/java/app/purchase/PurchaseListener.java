/*
 * Callback that receives an IAPActivity billing period on purchase.
 */
package app.purchase;

import com.tp.inappbilling.ui.IAPActivity;

public interface PurchaseListener {
    void onPurchase(IAPActivity.BillingPeriod billingPeriod);
}
