/*
 * Builds and caches the Room database named bn_taqi for single-translation rows. A new instance is
 * built on the first getReferences call or whenever forceLoad is set. It is seeded from bn_taqi.db
 * in the translation folder, or else from the bundled asset when one exists. Every other call
 * returns the cached instance.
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
abstract class BnTaqiDatabase : RoomDatabase() {

    abstract fun getTranslationDao(): TranslationDao

    companion object {
        @Volatile
        private var databaseRef: BnTaqiDatabase? = null

        fun getReferences(
            context: Context,
            forceLoad: Boolean = false
        ): BnTaqiDatabase {
            // One lock on the companion guards both the null check and the assignment, so racing
            // first calls produce one instance.
            synchronized(this) {
                if (databaseRef == null || forceLoad) {
                    databaseRef = Room.databaseBuilder(
                        context,
                        BnTaqiDatabase::class.java,
                        "bn_taqi"
                    ).run {
                        // The template only inlines a literal, giving
                        // "databases/quran/bn_taqi.db".
                        val dbAsset = "databases/quran/${"bn_taqi"}.db"
                        val dbFile = File("${Constants.TRANSLATION_DB_FOLDER}/bn_taqi.db")

                        if (dbFile.exists()) {
                            Log.d("DREG_TRANSLATION", "dbFile: ${dbFile.absolutePath}")
                            Log.d(
                                "DREG_TRANSLATION",
                                "dbFile.${"bn_taqi"}.exists: ${dbFile.exists()}"
                            )
                            // Room copies this seed only when no database named bn_taqi exists on
                            // the device yet.
                            createFromFile(dbFile)
                        } else {
                            // If neither a file nor an asset is found, no seed is set and Room
                            // creates the table empty.
                            if (Utils.isAssetExists(dbAsset)) {
                                Log.d("DREG_TRANSLATION", "dbAsset: $dbAsset")
                                Log.d(
                                    "DREG_TRANSLATION",
                                    "dbAsset.${"bn_taqi"}.exists: true"
                                )
                                createFromAsset(dbAsset)
                            }
                        }
                        // A version mismatch drops and recreates the database rather than
                        // migrating it, and queries on the main thread are allowed instead of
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
