/*
 * Gives the app one shared Room database, copied from a bundled asset on first open, whose queries
 * go through the raw-query DAO.
 */
package com.dorrovia.tos.quran.databases.hafizi_quran

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrovia.tos.quran.databases.EntityNoTable

@Database(entities = [EntityNoTable::class], version = 26, exportSchema = false)
abstract class HafiziQuranDatabase : RoomDatabase() {

    abstract val dbDaoHafiziQuran: DbDaoHafiziQuran

    companion object {
        @Volatile
        private var databaseRefHafizi: HafiziQuranDatabase? = null

        /**
         * The lock is taken on every call, so only one thread builds the instance and later calls
         * reuse it; main-thread queries are permitted, and a version change without migrations
         * recreates the database instead of failing.
         */
        fun getReferences(context: Context): HafiziQuranDatabase {

            synchronized(this) {
                var instance = databaseRefHafizi
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context,
                        HafiziQuranDatabase::class.java,
                        "hafizi_quran.db"
                    )
                        .createFromAsset("databases/quran/hafizi_quran.db")
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                    databaseRefHafizi = instance
                }
                return instance
            }
        }
    }
}
