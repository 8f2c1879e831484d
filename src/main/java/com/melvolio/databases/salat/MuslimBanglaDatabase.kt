/*
 * Room database built from a bundled asset file and declaring no entities, so it is read only
 * through the raw-query DAO. One instance is shared through the companion.
 */
package com.melvolio.databases.salat

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

@androidx.room.Database(entities = [], version = 1, exportSchema = false)
abstract class MuslimBanglaDatabase : RoomDatabase() {

    companion object {
        @Volatile
        private var databaseRef: MuslimBanglaDatabase? = null

        fun getReferences(context: Context): MuslimBanglaDatabase {
            // Locking on the companion stops two first callers from both building and copying the
            // database, and the volatile field keeps later reads current.
            return synchronized(this) {
                var database = databaseRef

                if (database == null) {
                    database = Room.databaseBuilder(
                        context,
                        MuslimBanglaDatabase::class.java,
                        "muslim_bangla.db"
                    ).createFromAsset("databases/muslim_bangla.db").fallbackToDestructiveMigration().allowMainThreadQueries().build()
                    databaseRef = database
                }

                database
            }
        }

    }
    abstract fun getDao(): DbDaoMuslimBangla
}
