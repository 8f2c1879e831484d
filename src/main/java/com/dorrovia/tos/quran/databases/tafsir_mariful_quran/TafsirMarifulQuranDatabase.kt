/*
 * Keeps one Room instance of the Mariful Quran tafsir database under a fixed name, built on the
 * first call or on forceLoad. A downloaded file in the translation folder is preferred; otherwise
 * the bundled asset is used.
 */
package com.dorrovia.tos.quran.databases.tafsir_mariful_quran

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorrovia.tos.quran.databases.EntityTafsir45
import com.dorrovia.tos.common.Constants
import java.io.File

@Database(entities = [EntityTafsir45::class], version = 4)
abstract class TafsirMarifulQuranDatabase : RoomDatabase() {
    abstract fun getTafsirMarifulQuranDao(): TafsirMarifulQuranDao

    companion object {
        private const val dbName = "tafsir_mariful_quran"
        private const val dbFullPath = "databases/quran" + "/" + dbName + ".db"

        @Volatile
        private var databaseRef: TafsirMarifulQuranDatabase? = null

        fun getReferences(context: Context, forceLoad: Boolean = false): TafsirMarifulQuranDatabase {
            synchronized(this) {
                if (databaseRef == null || forceLoad) {
                    val dbFile = File(""+Constants.TRANSLATION_DB_FOLDER + "/" + dbName + ".db")
                    val roomBuilder = Room.databaseBuilder<TafsirMarifulQuranDatabase>(
                        context,
                        TafsirMarifulQuranDatabase::class.java,
                        dbName
                    )
                    if (dbFile.exists()) {
                        // Room copies a prepackaged source only when no database exists yet.
                        // Deleting the old copy makes a forced reload take the newer file, while
                        // without forceLoad an existing copy is kept.
                        if (forceLoad) context.deleteDatabase(dbName)
                        roomBuilder.createFromFile(dbFile)
                    } else {
                        // When forceLoad is set but no downloaded file exists, the instance is
                        // rebuilt, yet any existing copy stays in place and is opened instead of
                        // the asset.
                        roomBuilder.createFromAsset(dbFullPath)
                    }
                    roomBuilder.fallbackToDestructiveMigration().allowMainThreadQueries()
                    databaseRef = roomBuilder.build()
                }
                return databaseRef!!
            }
        }
    }
}
