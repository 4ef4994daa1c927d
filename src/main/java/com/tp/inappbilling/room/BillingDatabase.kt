/*
 * Declares a Room database at schema version 2 holding only the subscription entity, and exposes
 * its subscription DAO. The companion adds a migration from version 1 that adds a `cancelReason`
 * text column, which defaults to an empty string so existing rows satisfy NOT NULL. It also holds
 * a nullable shared-instance field, which this file never assigns.
 */
package com.tp.inappbilling.room

import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.billing.data.subscription.SubscriptionDao
import app.billing.model.SubscriptionEntity

@Database(entities = arrayOf(SubscriptionEntity::class), version = 2)
abstract class BillingDatabase : RoomDatabase() {

    abstract fun subscriptionStatusDao(): SubscriptionDao

    companion object {
        const val DATABASE_NAME = "subscriptions-db"

        @JvmField
        val migrationFrom1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The column may already exist, so a failure here is only logged
                try {
                    database.execSQL("ALTER TABLE `subscriptions` ADD COLUMN `cancelReason` TEXT NOT NULL DEFAULT '' ")
                } catch (e: SQLiteException) {
                    Log.d("BillingDatabase", "Altering Subscriptions ${e.message}")
                }
            }
        }

        /**
         * Volatile, so a write from one thread is seen by readers on other threads; the field
         * starts null.
         */
        @Volatile
        @JvmField
        var INSTANCE: BillingDatabase? = null
    }
}
