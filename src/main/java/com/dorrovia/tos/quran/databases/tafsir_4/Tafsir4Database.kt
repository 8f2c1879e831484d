/*
 * Keeps a single shared Room database of tafsir rows and replaces it when a different database
 * name is requested or a reload is forced. getReferences first looks for a downloaded file under
 * the Quran databases folder and then for a bundled asset. If neither exists, Room opens or
 * creates a database of that name on its own. Callers reach the query through getTafsir4Dao on the
 * returned instance.
 */
package com.dorrovia.tos.quran.databases.tafsir_4

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrovia.tos.common.Constants
import com.dorrovia.tos.quran.databases.EntityTafsir45
import com.dorrovia.utils.Utils
import java.io.File

@Database(entities = [EntityTafsir45::class], version = 19, exportSchema = false)
abstract class Tafsir4Database : RoomDatabase() {
    abstract fun getTafsir4Dao(): Tafsir4Dao

    companion object {
        /**
         * Volatile makes a rebuilt instance visible to other threads, while all writes happen
         * inside the synchronized block.
         */
        @Volatile
        private var databaseRef: Tafsir4Database? = null

        /**
         * Name the current instance was built with; each request is compared against it to decide
         * whether to rebuild.
         */
        var dbName: String = ""

        /**
         * To create a Database object we need context thats why we pass context in the param
         * */
        fun getReferences(context: Context, databaseName: String, forceLoad: Boolean = false): Tafsir4Database? {
            synchronized(this) {
                // A different name or forceLoad builds a new instance; the previous one is closed.
                if (databaseRef == null || dbName != databaseName || forceLoad) {
                    this@Companion.dbName = databaseName
                    // The previous instance is closed before the new one is built, so callers
                    // should not keep using it or a DAO taken from it after a name switch.
                    databaseRef?.close()
                    val dbPath = "${Constants.QURAN_DATABASES_FOLDER}/$dbName.db"
                    val dbAsset = "databases/quran/$dbName.db"

                    val dbFile = File(dbPath)

                    // Prefer a downloaded database file, fall back to the bundled asset
                    val builder = Room.databaseBuilder(context, Tafsir4Database::class.java, this@Companion.dbName)
                    // When neither source exists, no prepackaged source is set and Room opens or
                    // creates a database named dbName in its usual location.
                    when {
                        dbFile.exists() -> {
                            Log.d("TRANSLATION", "dbFile: ${dbFile.absolutePath}")
                            Log.d("TRANSLATION", "dbFile.$dbName.exists: ${dbFile.exists()}")
                            builder.createFromFile(dbFile)
                        }
                        Utils.isAssetExists(dbAsset) -> {
                            Log.d("TRANSLATION", "dbAsset: $dbAsset")
                            Log.d("TRANSLATION", "dbAsset." + dbName + ".exists: true")
                            builder.createFromAsset(dbAsset)
                        }
                    }
                    // No migrations are registered, so a stored version other than 19 is handled
                    // by dropping and recreating the table instead of throwing.
                    builder.fallbackToDestructiveMigration()
                    // Lets the blocking getTafsir4 call run on the main thread without Room
                    // rejecting it.
                    builder.allowMainThreadQueries()
                    databaseRef = builder.build()
                }
                return databaseRef
            }
        }
    }
}
