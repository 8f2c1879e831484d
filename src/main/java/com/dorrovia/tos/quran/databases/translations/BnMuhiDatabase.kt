/*
 * Builds and caches the Room database named bn_muhi for single-translation rows. The first
 * getReferences call, or any call with forceLoad, builds a new instance. That instance is seeded
 * from bn_muhi.db in the translation folder, or else from the bundled asset if it exists. Later
 * calls return the cached instance.
 */
package com.dorrovia.tos.quran.databases.translations

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.quran.databases.EntitySingleTranslation
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.Utils

import java.io.File

@Database(entities = [EntitySingleTranslation::class], version = 1, exportSchema = false)
abstract class BnMuhiDatabase : RoomDatabase() {

    abstract fun getTranslationDao(): TranslationDao

    companion object {
        @Volatile
        private var databaseRef: BnMuhiDatabase? = null

        fun getReferences(
            context: Context,
            forceLoad: Boolean = false
        ): BnMuhiDatabase {
            // The companion's lock covers both the check and the assignment, so concurrent first
            // calls yield one instance.
            synchronized(this) {
                if (databaseRef == null || forceLoad) {
                    databaseRef = Room.databaseBuilder(
                        context,
                        BnMuhiDatabase::class.java,
                        "bn_muhi"
                    ).run {
                        // The template only inlines a literal, giving
                        // "databases/quran/bn_muhi.db".
                        val dbAsset = "databases/quran/${"bn_muhi"}.db"
                        val dbFile = File("${Constants.TRANSLATION_DB_FOLDER}/bn_muhi.db")

                        if (dbFile.exists()) {
                            Log.d("DREG_TRANSLATION", "dbFile: ${dbFile.absolutePath}")
                            Log.d(
                                "DREG_TRANSLATION",
                                "dbFile.${"bn_muhi"}.exists: ${dbFile.exists()}"
                            )
                            // Room copies this seed only when no database named bn_muhi exists on
                            // the device yet.
                            createFromFile(dbFile)
                        } else {
                            // With neither a file nor an asset, no seed is set and Room creates
                            // the table empty.
                            if (Utils.isAssetExists(dbAsset)) {
                                Log.d("DREG_TRANSLATION", "dbAsset: $dbAsset")
                                Log.d(
                                    "DREG_TRANSLATION",
                                    "dbAsset.${"bn_muhi"}.exists: true"
                                )
                                createFromAsset(dbAsset)
                            }
                        }
                        // A version change drops and recreates the database rather than migrating
                        // it, and main-thread queries are permitted instead of throwing.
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
