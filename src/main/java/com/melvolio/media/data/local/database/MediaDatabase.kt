/*
 * Defines the Room database for the last-played and play-history tables and hands out one shared
 * instance. getInstance builds it lazily; destroyInstance closes it and clears the reference, so
 * the next getInstance opens a fresh one.
 */
package com.melvolio.media.data.local.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melvolio.media.data.local.dao.LastPlayedDao
import com.melvolio.media.data.local.dao.PlayHistoryDao
import com.melvolio.media.data.model.entity.LastPlayedEntity
import com.melvolio.media.data.model.entity.PlayHistoryEntity

@Database(
    entities = [LastPlayedEntity::class, PlayHistoryEntity::class],
    version = 1,
    exportSchema = true
)
abstract class MediaDatabase : RoomDatabase() {
    abstract fun lastPlayedDao(): LastPlayedDao
    abstract fun playHistoryDao(): PlayHistoryDao

    companion object {
        /**
         * Volatile makes a value written here by one thread visible to others that read it without
         * taking the lock.
         */
        @Volatile private var INSTANCE: MediaDatabase? = null

        fun getInstance(context: Context): MediaDatabase {
            return INSTANCE ?: synchronized(this) {
                // This second null check, inside the lock, keeps two threads that both saw null
                // from each building a database. If the version changes with no migration,
                // destructive fallback drops the tables and recreates them, so stored rows are
                // lost.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    MediaDatabase::class.java,
                    "media_module_db"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }

        /**
         * References already handed out still point at the closed database.
         */
        fun destroyInstance() {
            INSTANCE?.close()
            INSTANCE = null
        }
    }
}
