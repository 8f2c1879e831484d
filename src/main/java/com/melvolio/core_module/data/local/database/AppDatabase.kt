/*
 * Room database holding the downloads table, opened once per process through a lazily built
 * singleton.
 */
package com.melvolio.core_module.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melvolio.core_module.data.local.database.converter.DownloadConverters
import com.melvolio.core_module.data.local.database.dao.DownloadDao
import com.melvolio.core_module.data.local.database.entity.DownloadEntity

/**
 * The core module's own database: the download queue.
 */
@Database(entities = [DownloadEntity::class], version = 1, exportSchema = false)
@TypeConverters(DownloadConverters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao

    companion object {
        @Volatile private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // The volatile field gives a lock-free fast path; the second check inside the lock
            // stops two threads from building two databases.
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the singleton from holding an activity; a version
                // change drops and recreates the tables.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "core_downloads.db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
