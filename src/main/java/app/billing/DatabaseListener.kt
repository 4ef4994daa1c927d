/*
 * Watches the stored subscriptions and turns each emitted list into one subscribed flag.
 * listenDataFromDatabase collects the DAO's flow with SubscriptionCollector. For every locally
 * purchased row, the collector asks the manager to verify it on the IO dispatcher. It then passes
 * the verified entity to updateSubscriptionsFromNetwork, or on certain error codes deletes or
 * reactivates the row. Rows that are not local purchases are set aside, and the first one with
 * either of the two listed SKUs decides the value posted to manager.subscribed.
 */
package app.billing

import app.billing.model.ResultStatus
import app.billing.model.SubscriptionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DatabaseListener(
    private val manager: BillingManager
) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun listenDataFromDatabase() {
        // An upstream error is only logged; catch then completes the flow, so collection stops and
        // this function returns normally.
        manager.database.subscriptionStatusDao()
            .observeAll()
            .catch { e ->
                Timber.e(e)
            }
            .collect(SubscriptionCollector(manager))
    }

    inner class SubscriptionCollector(
        private val manager: BillingManager
    ) : FlowCollector<List<SubscriptionEntity>> {

        /**
         * Rows are handled one after another, so each verification finishes before the next row
         * starts.
         */
        override suspend fun emit(value: List<SubscriptionEntity>) {
            var active = false
            val localEntries = ArrayList<SubscriptionEntity>()

            for (sub in value) {
                if (sub.isLocalPurchase) {
                    val result = withContext(Dispatchers.IO) {
                        manager.verifyPurchase(sub.sku, sub.purchaseToken)
                    }

                    if (result.status == ResultStatus.SUCCESS) {
                        // The cast assumes a successful result carries a SubscriptionEntity; any
                        // other type throws here.
                        val entity = result.data as SubscriptionEntity
                        manager.updateSubscriptionsFromNetwork(entity)
                    } else {
                        Timber.d("registerSubscriptionToServer ${result.code} ${sub.purchaseToken} ; $result")
                        if (result.status == ResultStatus.ERROR) {
                            when (result.code) {
                                // Code 516 deletes the row, code 522 marks it entitled and writes
                                // it back, and any other error code leaves the row untouched.
                                516 -> {
                                    manager.database.subscriptionStatusDao()
                                        .deleteByPrimaryKey(sub.primaryKey)
                                }

                                522 -> {
                                    sub.isEntitlementActive = true
                                    manager.database.subscriptionStatusDao()
                                        .update(sub)
                                }
                            }
                        }
                    }
                } else {
                    localEntries.add(sub)
                }
            }

            // Only rows that are not local purchases are checked, so when no such row has either
            // SKU, false is posted. For example, [local monthly, non-local yearly inactive] posts
            // false.
            for (sub in localEntries) {
                if ("com.tp.produce.one_month" == sub.sku || "com.tp.produce.one_year" == sub.sku) {
                    active = sub.isEntitlementActive
                    break
                }
            }

            manager.subscribed.postValue(active)
        }
    }
}
