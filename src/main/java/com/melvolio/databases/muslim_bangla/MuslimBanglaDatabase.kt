/*
 * Opens one shared Room database, copied from a bundled asset file on first creation, rebuilt from
 * scratch when no migration matches a version change, and usable on the main thread. Callers get
 * it only through getReferences, which builds it once and caches it.
 */
package com.melvolio.databases.muslim_bangla

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melvolio.databases.EntityNoTable

/**
 * muslim bangla Room database
 */
@Database(
    entities = [EntityNoTable::class],
    version = 4,
    exportSchema = false
)
abstract class MuslimBanglaDatabase : RoomDatabase() {
    abstract fun getDao(): DbDaoMuslimBangla

    companion object {

        @Volatile
        private var databaseRef: MuslimBanglaDatabase? = null

        fun getReferences(context: Context): MuslimBanglaDatabase {
            return synchronized(this) {
                    // Every call takes the lock, and once an instance is cached, later calls
                    // return it and ignore the context passed in.
                    databaseRef ?: Room
                        .databaseBuilder(
                            context,
                            MuslimBanglaDatabase::class.java,
                            "muslim_bangla.db"
                        )
                        .createFromAsset("databases/muslim_bangla.db")
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build().also {
                            databaseRef = it
                        }
                }
        }
    }
}
