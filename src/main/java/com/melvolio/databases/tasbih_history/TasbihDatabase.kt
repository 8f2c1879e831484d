package com.melvolio.databases.tasbih_history

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.melvolio.asma_ul_husna.TasbihHistory

@Database(entities = [TasbihHistory::class], version = 1, exportSchema = false)
abstract class TasbihDatabase : RoomDatabase() {
    abstract fun getDao(): Dao?

    companion object {
        @Volatile
        private var databaseRef: TasbihDatabase? = null

        // Same single-instance pattern as the prayer database; no main-thread queries are allowed,
        // so calls must run off the UI thread.
        fun getReferences(context: Context): TasbihDatabase? {
            var instance: TasbihDatabase?
            synchronized(this) {
                instance = databaseRef
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context, TasbihDatabase::class.java,
                        "tasbih_database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                    databaseRef = instance
                }
                return instance
            }
        }
    }
}
