/*
 * Holds one process-wide Room instance of the Quran text database, built on the first call from a
 * database bundled in the app's assets and reused after that; getDaoQuran gives the DAO for its
 * three tables.
 */
package com.dorrovia.tos.databases.quran

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrovia.tos.databases.EntityChapter
import com.dorrovia.tos.databases.EntityTransliteration
import com.dorrovia.tos.databases.EntityVerses

@Database(entities = [EntityChapter::class, EntityTransliteration::class, EntityVerses::class], version = 5)
abstract class QuranDatabase : RoomDatabase() {
    abstract fun getDaoQuran(): DbDaoQuran

    companion object {
        private const val dbName = "quran_bangla"
        /**
         * Resolves to the asset path "databases/quran/quran_bangla.db", which Room copies into app
         * storage on first open.
         */
        private const val dbFullPath = "databases/quran" + "/" + dbName + ".db"

        @Volatile
        private var databaseRef: QuranDatabase? = null

        fun getReferences(context: Context): QuranDatabase {
            // The whole check-and-build runs under the companion's lock, so concurrent first calls
            // end up with a single instance.
            synchronized(this) {
                var instance = databaseRef
                if (instance == null) {
                    instance = Room.databaseBuilder<QuranDatabase>(
                        context,
                        QuranDatabase::class.java,
                        "$dbName.db"
                    ).createFromAsset(dbFullPath)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                    databaseRef = instance
                }
                return instance
            }
        }
    }
}
