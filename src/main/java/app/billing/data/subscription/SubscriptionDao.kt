/*
 * Room generates the queries; observeAll emits the whole table again after each change to it.
 */
package app.billing.data.subscription

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.billing.model.SubscriptionEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the subscriptions table; SubscriptionDaoImpl is its implementation.
 */
@Dao
interface SubscriptionDao {

    @Query("SELECT * FROM subscriptions")
    suspend fun getAll(): List<SubscriptionEntity>

    /**
     * A row whose primary key is already stored is replaced rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: SubscriptionEntity)

    @Query("SELECT * FROM subscriptions")
    fun observeAll(): Flow<List<SubscriptionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<SubscriptionEntity>)

    @Query("DELETE FROM subscriptions")
    suspend fun deleteAll()

    /**
     * Unlike the suspending calls, these two block, and Room refuses them on the main thread
     * unless the database allows it.
     */
    @Query("DELETE FROM subscriptions WHERE primaryKey = :primaryKey")
    fun deleteByPrimaryKey(primaryKey: Int)

    @Update
    fun update(entity: SubscriptionEntity)

    /**
     * Replaces every stored row with [entities].
     */
    @Transaction
    suspend fun insertAllInTransaction(entities: List<SubscriptionEntity>)
}
