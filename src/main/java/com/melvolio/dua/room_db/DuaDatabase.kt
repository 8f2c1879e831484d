package com.melvolio.dua.room_db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.melvolio.core_module.Constants.DUA_DB
import com.melvolio.dua.data.local.database.dao.DbDaoDua
import com.melvolio.dua.data.model.entity.EntityNoTable

/**
 * The bundled dua database (assets/databases/dua.db), read through raw queries only; its one entity
 * is a placeholder, so Room validates only no_table and the real tables come from the asset file.
 */
@Database(entities = [EntityNoTable::class], version = 1, exportSchema = false)
abstract class DuaDatabase : RoomDatabase() {

    abstract fun getDao(): DbDaoDua

    companion object {
        @Volatile
        private var databaseRef: DuaDatabase? = null

        fun getReferences(context: Context): DuaDatabase {
            synchronized(this) {
                var instance = databaseRef
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        DuaDatabase::class.java,
                        DUA_DB
                    )
                        .createFromAsset("databases/$DUA_DB")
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
