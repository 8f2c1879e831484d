/*
 * Room database of SalatTimes rows, opened once per process through a lazily built, synchronized
 * singleton that exposes the DAO.
 */
package com.melvolio.databases.prayer_time_test

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SalatTimes::class], version = 1)
abstract class PrayerTimeDatabaseTest : RoomDatabase() {

    abstract fun getDao(): DbDaoPrayerTest

    companion object {

        /**
         * Volatile, so an instance published inside the lock is visible to other threads.
         */
        @Volatile
        private var databaseRef: PrayerTimeDatabaseTest? = null

        fun getReferences(context: Context): PrayerTimeDatabaseTest {
            synchronized(this) {
                // The first call copies databases/prayer_time.db from assets, drops the data on a
                // version mismatch and allows main-thread queries; later calls return the cached
                // instance.
                return databaseRef ?: Room.databaseBuilder(context,
                    PrayerTimeDatabaseTest::class.java,
                    "prayer_time.db")
                    .createFromAsset("databases/prayer_time.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build().also { databaseRef = it }
            }
        }
    }
}
