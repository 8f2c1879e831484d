/*
 * Keeps one Room instance of the tafsir database named by the caller, and rebuilds it when the
 * name changes or forceLoad is set. The source order is a downloaded file in the translation
 * folder first, then an asset of the same name. If neither exists, Room builds the database with
 * no prepackaged data.
 */
package com.dorrovia.tos.quran.databases.tafsir_2

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrovia.tos.quran.databases.EntityTafsir23
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.Utils
import java.io.File

@Database(entities = [EntityTafsir23::class], version = 3)
abstract class Tafsir2Database : RoomDatabase() {
    abstract fun getTafsir2Dao(): Tafsir2Dao

    companion object {
        var dbName = ""

        @Volatile
        private var databaseRef: Tafsir2Database? = null

        fun getReferences(context: Context, databaseName: String, forceLoad: Boolean = false): Tafsir2Database {
            synchronized(this) {
                // A different name or forceLoad builds a new instance; the previous one is closed.
                if ((databaseRef == null) || (dbName != databaseName) || forceLoad) {
                    dbName = databaseName
                    // Callers that still hold the old instance are left with a closed database
                    // after this line.
                    databaseRef?.close()
                    val dbFullPath = "databases/quran" + "/" + dbName + ".db"
                    // This Constants comes from com.dorrovia.tos.common, and the path is that
                    // folder plus "/" plus the name plus ".db".
                    val dbFile = File(""+Constants.TRANSLATION_DB_FOLDER + "/" + dbName + ".db")
                    val roomBuilder = Room.databaseBuilder<Tafsir2Database>(context, Tafsir2Database::class.java, dbName)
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
                    // Destructive fallback and main-thread queries apply whichever source was
                    // chosen, and queries block the calling thread.
                    roomBuilder.fallbackToDestructiveMigration().allowMainThreadQueries()
                    databaseRef = roomBuilder.build()
                }
                // Non-null here, because it was set earlier or just built above.
                return databaseRef!!
            }
        }
    }
}
