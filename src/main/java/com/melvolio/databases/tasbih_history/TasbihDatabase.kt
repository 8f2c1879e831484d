/*
 * Keeps tasbih counts in one shared Room database file named tasbih_database, which getReferences
 * builds under a lock and caches. Opening a version 1 file runs MIGRATION_1_2. When no migration
 * path exists, the table is dropped and recreated empty.
 */
package com.melvolio.databases.tasbih_history

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.melvolio.asma_ul_husna.TasbihHistory

@Database(entities = [TasbihHistory::class], version = 2, exportSchema = false)
abstract class TasbihDatabase : RoomDatabase() {
    abstract fun getDao(): Dao?

    companion object {
        @Volatile
        private var databaseRef: TasbihDatabase? = null

        // date and tasbihId become the key: the table is made again with the rows it held.
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(connection: SQLiteConnection) {
                // The rows go into a new table under a temporary name, because SQLite cannot
                // change a primary key in place.
                connection.execSQL("CREATE TABLE `tasbih_new` (`id` INTEGER NOT NULL, " +
                    "`tasbihId` INTEGER NOT NULL, `date` TEXT NOT NULL, " +
                    "`count` INTEGER NOT NULL, PRIMARY KEY(`date`, `tasbihId`))")
                // The SELECT names the columns in the order the new table declares them, so each
                // value lands in its matching column.
                connection.execSQL("INSERT INTO `tasbih_new` SELECT `id`, `tasbihId`, `date`, " +
                    "`count` FROM `tasbih_history`")
                // The old table is dropped first so its name is free for the rename that follows.
                connection.execSQL("DROP TABLE `tasbih_history`")
                connection.execSQL("ALTER TABLE `tasbih_new` RENAME TO `tasbih_history`")
            }
        }

        fun getReferences(context: Context): TasbihDatabase? {
            var instance: TasbihDatabase?
            synchronized(this) {
                instance = databaseRef
                if (instance == null) {
                    instance = Room.databaseBuilder(
                        context, TasbihDatabase::class.java,
                        "tasbih_database"
                    )
                        .addMigrations(MIGRATION_1_2)
                        .fallbackToDestructiveMigration()
                        .build()
                    databaseRef = instance
                }
                return instance
            }
        }
    }
}
