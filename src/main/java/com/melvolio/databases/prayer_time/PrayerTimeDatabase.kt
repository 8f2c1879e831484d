/*
 * Gives out one shared Room database whose file is first copied from a bundled asset and whose DAO
 * takes raw queries. getReferences builds it under a lock on first use and then returns that same
 * cached instance.
 */
package com.melvolio.databases.prayer_time

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.melvolio.databases.EntityNoTable

@Database(entities = [EntityNoTable::class], version = 42, exportSchema = false)
abstract class PrayerTimeDatabase : RoomDatabase() {
    abstract fun getDao(): DbDaoPrayer?

    companion object {
        @Volatile
        private var databaseRef: PrayerTimeDatabase? = null

        fun getReferences(context: Context): PrayerTimeDatabase? {
            var instance: PrayerTimeDatabase?
            synchronized(this) {
                instance = databaseRef
                if (instance == null) {
                    // This only runs while the cache is empty. createFromAsset copies the asset
                    // only when no prayer_time.db file exists yet, and queries may then run on the
                    // main thread.
                    instance = Room.databaseBuilder(
                        context, PrayerTimeDatabase::class.java,
                        "prayer_time.db"
                    ).createFromAsset("databases/prayer_time.db")
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries().build()
                    databaseRef = instance
                }
                return instance
            }
        }
    }
}
