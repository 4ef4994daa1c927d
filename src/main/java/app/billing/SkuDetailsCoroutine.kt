/*
 * Builds subscription query params once from the given skus. querySkuDetails then runs the billing
 * client query on the IO dispatcher. When the response is OK and a list comes back, each detail is
 * put in a map keyed by its sku and posted to skuDetails.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Queries the subscription sku details and posts them keyed by sku.
 */
class SkuDetailsCoroutine(
        private val billingManager: BillingManager,
        skus: List<String>
) {
    private val factory = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)

    init {
        factory.setSkusList(skus)
    }

    suspend fun querySkuDetails() {
        val result = withContext(Dispatchers.IO) {
            billingManager.billingClient
                    .querySkuDetails(factory.build())
        }

        // A non-OK response code or a null list posts nothing, so observers keep the previous
        // value.
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            result.skuDetailsList?.let {
                val m = HashMap<String, SkuDetails>()
                // If a sku appears more than once, the later entry replaces the earlier one.
                it.forEach { m[it.sku] = it }
                billingManager.skuDetails.postValue(m)
            }
        }
    }
}
