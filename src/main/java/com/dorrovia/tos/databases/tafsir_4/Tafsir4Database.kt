/*
 * Keeps one Room instance of a tafsir database whose name the caller picks, and replaces it when a
 * different name or forceLoad arrives. A downloaded file in the translation folder takes priority
 * over an asset of the same name. With neither, Room opens the database without prepackaged data.
 */
package com.dorrovia.tos.databases.tafsir_4

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrovia.tos.databases.EntityTafsir45
import com.dorrovia.tos.quran.necessary.Constants
import com.dorrovia.utils.Utils
import java.io.File

@Database(entities = [EntityTafsir45::class], version = 3)
abstract class Tafsir4Database : RoomDatabase() {
    abstract fun getTafsir4Dao(): Tafsir4Dao

    companion object {
        /**
         * Name of the database behind databaseRef; each call compares against it to decide whether
         * to rebuild.
         */
        var dbName = ""

        @Volatile
        private var databaseRef: Tafsir4Database? = null

        fun getReferences(context: Context, databaseName: String, forceLoad: Boolean = false): Tafsir4Database {
            synchronized(this) {
                if ((databaseRef == null) || (dbName != databaseName) || forceLoad) {
                    dbName = databaseName
                    val dbFullPath = "databases/quran" + "/" + dbName + ".db"
                    // For databaseName "x", the asset is "databases/quran/x.db" and the file is
                    // the translation folder plus "/x.db".
                    val dbFile = File(""+Constants.TRANSLATION_DB_FOLDER + "/" + dbName + ".db")
                    val roomBuilder = Room.databaseBuilder<Tafsir4Database>(context, Tafsir4Database::class.java, dbName)
                    if (dbFile.exists()) {
                        Log.d("DREG_TRANSLATION", "dbFile: " + dbFile.absolutePath)
                        Log.d("DREG_TRANSLATION", "dbFile." + dbName + ".exists: " + dbFile.exists())
                        roomBuilder.createFromFile(dbFile)
                    } else {
                        if (Utils.isAssetExists(dbFullPath)) {
                            Log.d("DREG_TRANSLATION", "dbAsset: $dbFullPath")
                            Log.d("DREG_TRANSLATION", "dbAsset.$dbName.exists: " + true.toString())
                            roomBuilder.createFromAsset(dbFullPath)
                        }
                    }
                    roomBuilder.fallbackToDestructiveMigration().allowMainThreadQueries()
                    databaseRef = roomBuilder.build()
                }
                // Non-null here, because either an earlier call set it or the branch above just
                // did.
                return databaseRef!!
            }
        }
    }
}
