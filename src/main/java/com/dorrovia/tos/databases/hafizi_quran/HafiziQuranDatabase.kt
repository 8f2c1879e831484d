/*
 * Provides one shared Room database, built on first use from the hafizi_quran.db asset, and
 * exposes the DAO that the helper uses for raw queries.
 */
package com.dorrovia.tos.databases.hafizi_quran

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrovia.tos.quran.databases.EntityNoTable

@Database(entities = [EntityNoTable::class], version = 26, exportSchema = false)
abstract class HafiziQuranDatabase: RoomDatabase() {

    companion object {
        @Volatile private var databaseRefHafizi: HafiziQuranDatabase? = null

        /**
         * The synchronized block ensures that concurrent first calls build only one instance;
         * later calls return the cached one.
         */
        fun getReferences(context: Context): HafiziQuranDatabase {
            return synchronized(this) {
                databaseRefHafizi ?: run {
                    val assetsDBPath = StringBuilder()
                            .append("databases/quran").append('/')
                            .append("hafizi_quran.db").toString()

                    // A version change with no migration drops and rebuilds the database.
                    // allowMainThreadQueries lets callers run queries on the main thread.
                    Room.databaseBuilder(context, HafiziQuranDatabase::class.java, "hafizi_quran.db")
                            .createFromAsset(assetsDBPath)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build().also { databaseRefHafizi = it }
                }
            }
        }
    }
    abstract val dbDaoHafiziQuran: DbDaoHafiziQuran

}
