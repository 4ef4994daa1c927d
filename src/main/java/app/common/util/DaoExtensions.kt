@file:JvmName("DaoExtensions")

package app.common.util

import app.billing.data.subscription.SubscriptionDao
import app.billing.model.SubscriptionEntity

/**
 * Body of SubscriptionDao.insertAllInTransaction: the stored rows are replaced by [entities].
 */
suspend fun SubscriptionDao.insertAllInTransaction(entities: List<SubscriptionEntity>) {
    // Deleting first drops every row missing from entities; an empty list leaves the table empty.
    deleteAll()
    insertAll(entities)
}
