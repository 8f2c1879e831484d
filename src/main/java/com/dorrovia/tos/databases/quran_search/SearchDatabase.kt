/*
 * Opens a Room database over a prebuilt quran-search.db file in Constants.DB_FOLDER and hands out
 * one shared instance through getReferences. Callers get null until that file exists. Once the
 * database is built, later calls return the same instance without checking the file again.
 */
package com.dorrovia.tos.databases.quran_search

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.databases.EntitySearch
import com.dorrovia.tos.databases.EntitySearchAr
import com.dorrovia.tos.quran.necessary.Constants

import java.io.File

@Database(
    entities = [EntitySearch::class, EntitySearchAr::class],
    version = 1, exportSchema = false
)
abstract class SearchDatabase : RoomDatabase() {
    abstract fun getDaoQuranSearch(): DbDaoQuranSearch

    companion object {
        @Volatile
        private var databaseRef: SearchDatabase? = null

        fun getReferences(context: Context): SearchDatabase? {
            synchronized(this) {
                if (databaseRef == null) {
                    val dbFile =
                        File(Constants.DB_FOLDER + "quran-search.db")
                    // Returning null leaves databaseRef unset, so a later call tries again once
                    // the file has appeared.
                    if (!dbFile.exists()) return null

                    databaseRef = Room.databaseBuilder(
                        context,
                        SearchDatabase::class.java, "quran-search.db"
                    )
                        .createFromFile(dbFile)
                        .fallbackToDestructiveMigration().build()
                }

                return databaseRef
            }
        }
    }


}
