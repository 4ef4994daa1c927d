package app.billing

/**
 * Saves the billing manager's subscriptions to the local database.
 */
class SavePurchaseCoroutine(
        private val billingManager: BillingManager
) {

    /**
     * Writes the whole in-memory subscription list in a single insertAll call.
     */
    suspend fun savePurchaseToLocal() {
        billingManager.database
                .subscriptionStatusDao()
                .insertAll(billingManager.subscriptions)
    }
}
