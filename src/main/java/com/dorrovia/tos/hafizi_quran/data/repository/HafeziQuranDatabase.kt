/*
 * Provides one shared Room database of chapters and pages, created on first use from a bundled
 * asset. getInstance is synchronized, so concurrent first calls build only one instance, and every
 * later call returns that instance unchanged.
 */
package com.dorrovia.tos.hafizi_quran.data.repository

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.hafizi_quran.data.dao.HafeziQuranDao
import com.dorrovia.tos.hafizi_quran.data.model.Chapter
import com.dorrovia.tos.hafizi_quran.data.model.Page

@Database(entities = [Chapter::class, Page::class], version = 1, exportSchema = false)
abstract class HafeziQuranDatabase : RoomDatabase() {

    abstract fun hafeziQuranDao(): HafeziQuranDao

    companion object {
        private var hafeziQuranDatabase: HafeziQuranDatabase? = null

        @Synchronized
        fun getInstance(applicationContext: Context): HafeziQuranDatabase {
            if (hafeziQuranDatabase == null) {
                // The asset is copied only when the named database does not exist yet; on a
                // version mismatch, destructive fallback drops and recreates the tables instead of
                // failing.
                hafeziQuranDatabase = Room
                    .databaseBuilder(
                        applicationContext.applicationContext,
                        HafeziQuranDatabase::class.java, "hafezi-quran.db"
                    )
                    .createFromAsset("databases/quran/hafizi_quran.db")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
            }
            return hafeziQuranDatabase!!
        }
    }
}
