/*
 * Builds and caches one Room database for the tafsir table. It is seeded from a file in the
 * translation folder when that file exists, and otherwise from a bundled asset. The instance is
 * rebuilt on the first call or when forceLoad is set; otherwise the cached one is returned.
 */
package com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.quran.databases.EntityTafsir23
import com.dorrovia.tos.common.Constants

import java.io.File

@Database(entities = [EntityTafsir23::class], version = 1, exportSchema = false)
abstract class TafsirTawzihulQuranDatabase: RoomDatabase(){

    abstract fun getTafsirTawzihulQuranDao(): TafsirTawzihulQuranDao

    companion object {
        @Volatile
        private var databaseRef: TafsirTawzihulQuranDatabase? = null

        fun getReferences(context: Context, forceLoad: Boolean = false): TafsirTawzihulQuranDatabase {
            // The companion's lock covers both the null check and the assignment, so concurrent
            // first calls build a single instance.
            synchronized(this) {
                if (databaseRef == null || forceLoad) {
                    databaseRef = Room.databaseBuilder(
                        context,
                        TafsirTawzihulQuranDatabase::class.java,
                        "tafsir_tawzihul_quran"
                    ).run {
                        // The template only inlines a literal, giving
                        // "databases/quran/tafsir_tawzihul_quran.db".
                        val dbAsset = "databases/quran/${"tafsir_tawzihul_quran"}.db"
                        val dbFile =
                            File("${Constants.TRANSLATION_DB_FOLDER}/tafsir_tawzihul_quran.db")
                        if (dbFile.exists()) {
                            // Room copies a prepackaged database only when none with this name
                            // exists on the device yet. Deleting it first makes a forced reload
                            // take the current file.
                            if (forceLoad) context.deleteDatabase("tafsir_tawzihul_quran")
                            createFromFile(dbFile)
                        } else {
                            createFromAsset(dbAsset)
                        }
                        // A schema version change drops and recreates the database instead of
                        // migrating it, and queries may run on the main thread without Room
                        // throwing.
                        fallbackToDestructiveMigration()
                        allowMainThreadQueries()
                        build()
                    }

                }
                return databaseRef!!
            }
        }
    }

}
