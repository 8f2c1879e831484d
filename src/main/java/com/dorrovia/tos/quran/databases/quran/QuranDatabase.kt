/*
 * Defines the Room database over the verses, chapter and bn_transliteration entities at schema
 * version 2. It hands out one shared instance through getReferences, and that instance exposes the
 * DbDaoQuran queries.
 */
package com.dorrovia.tos.quran.databases.quran

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.quran.databases.EntityChapter
import com.dorrovia.tos.quran.databases.EntityTransliteration
import com.dorrovia.tos.quran.databases.EntityVerses

@Database(
    entities = [EntityVerses::class, EntityChapter::class, EntityTransliteration::class],
    version = 2,
)
abstract class QuranDatabase : RoomDatabase() {
    abstract fun getDaoQuran(): DbDaoQuran

    companion object {

        /**
         * Volatile makes the instance written inside the lock visible to every thread that reads
         * it.
         */
        @Volatile
        private var databaseRef: QuranDatabase? = null

        fun getReferences(context: Context): QuranDatabase {
            // Locking on the companion means concurrent first calls build the database only once;
            // later calls return databaseRef.
            return synchronized(this) {
                databaseRef ?: run {
                    // On first creation the file comes from the databases/quran asset. If the
                    // stored version differs from 2 and no migration exists,
                    // fallbackToDestructiveMigration drops and recreates it.
                    // allowMainThreadQueries lets the blocking DAO calls run on the main thread.
                    val db = Room.databaseBuilder(
                        context,
                        QuranDatabase::class.java,
                        "quran_bangla.db",
                    ).createFromAsset("databases/quran/quran_bangla.db")
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                    databaseRef = db
                    db
                }
            }
        }
    }
}
