/*
 * Keeps one open Room database at a time and switches it to whichever translation name the caller
 * passes. getReferences compares the requested name with dbName. On a name change, a first load or
 * forceLoad, it closes the old instance and builds a new one. The new one is seeded from the
 * translation folder file, or else from the bundled asset.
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
abstract class TranslationDatabase : RoomDatabase() {

    abstract fun getTranslationDao(): TranslationDao

    companion object {
        @Volatile
        private var databaseRef: TranslationDatabase? = null
        /**
         * Name the cached instance was built for; getReferences writes it under the lock.
         */
        var dbName = ""
        fun getReferences(
            context: Context,
            databaseName: String,
            forceLoad: Boolean = false
        ): TranslationDatabase {
            synchronized(this) {
                // Example: after getReferences(ctx, "bn_muhi"), a call with "bn_taqi" fails the
                // name check and rebuilds, while another "bn_muhi" call returns the cached
                // instance.
                if (databaseRef == null || dbName != databaseName || forceLoad) {
                    dbName = databaseName
                    // Only one reference is kept, so the previous database is closed before it is
                    // replaced, releasing its connections.
                    databaseRef?.close()
                    databaseRef = null
                    databaseRef = Room.databaseBuilder(
                        context,
                        TranslationDatabase::class.java,
                        databaseName
                    ).run {
                        val dbAsset = "databases/quran/$databaseName.db"
                        val dbFile = File("${Constants.TRANSLATION_DB_FOLDER}/$databaseName.db")
                        if (dbFile.exists()) {
                            Log.d("DREG_TRANSLATION", "dbFile: ${dbFile.absolutePath}")
                            Log.d("DREG_TRANSLATION", "dbFile.$databaseName.exists: ${dbFile.exists()}")
                            createFromFile(dbFile)
                        } else {
                            // With no file and no asset, no seed is set and Room creates an empty
                            // database under databaseName.
                            if (Utils.isAssetExists(dbAsset)) {
                                Log.d("DREG_TRANSLATION", "dbAsset: $dbAsset")
                                Log.d("DREG_TRANSLATION", "dbAsset.$databaseName.exists: true")
                                createFromAsset(dbAsset)
                            }
                        }
                        // A version change drops and recreates the database instead of migrating
                        // it, and main-thread queries are allowed.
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
