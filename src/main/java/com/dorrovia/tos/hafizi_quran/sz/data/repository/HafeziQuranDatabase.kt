/*
 * Provides one shared Room database of Quran rows, opened through HafeziQuranDao. On first use
 * Room seeds it from a database bundled in the app's assets, and every later call returns the same
 * instance. Main thread queries are allowed, and a version mismatch rebuilds the database.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.repository

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.hafizi_quran.sz.data.dao.HafeziQuranDao
import com.dorrovia.tos.hafizi_quran.sz.data.model.HafeziQuran

@Database(entities = [HafeziQuran::class], version = 1, exportSchema = false)
abstract class HafeziQuranDatabase : RoomDatabase() {

    abstract fun hafeziQuranDao() : HafeziQuranDao

    companion object{
        /**
         * Path inside the app's assets, copied only when the local database does not exist yet.
         */
        private const val dbLocation = "databases/quran/hafizi_quran.db"

        private var instance:HafeziQuranDatabase? = null

        @Synchronized
        fun getInstance(applicationContext: Context):HafeziQuranDatabase{
            // Synchronized, so concurrent first calls still build only one instance.
            if(instance == null){
                instance = Room.databaseBuilder(applicationContext.applicationContext,HafeziQuranDatabase::class.java,"hafezi-quran.db")
                    .createFromAsset(dbLocation).fallbackToDestructiveMigration().allowMainThreadQueries().build()
            }
            return instance!!
        }
    }
}
