/*
 * Keeps one shared Room database for the timing file of one reciter at a time. getInstance builds
 * it with createFromFile from the reciter's timingDatabaseFile and stores the reciter's codeName
 * on it. A later call with a different codeName closes that database and builds a new one. dispose
 * closes the database and clears the shared reference, so the next getInstance starts fresh.
 */
package com.dorrovia.tos.common.recitation

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import java.io.File
import java.io.FileNotFoundException

@Database(entities = [RecitationTime::class], version = 1, exportSchema = false)
abstract class RecitationMapDatabase: RoomDatabase() {
    abstract fun timestampDao(): RecitationTimingDao
    /**
     * codeName of the reciter whose file was used for the open database; getInstance compares it
     * to decide whether to reopen.
     */
    private lateinit var reciter: String

    companion object {
        private var instance: RecitationMapDatabase? = null
        private const val TAG = "RecitationMapRepository"

        private fun getDbFilePath(reciter: Reciter): File {
            // parent is null when the path has no directory part, for example "timings.db", and
            // that case is reported as a FileNotFoundException.
            val databaseFolder = File(reciter.timingDatabaseFile).parent ?: throw FileNotFoundException("Can't access external storage")
            if(!File(databaseFolder).exists()) {
                File(databaseFolder).mkdirs()
            }
            var backupDb = File(reciter.timingDatabaseFile)
            Log.d(TAG, "getDatabaseFilePath: ${backupDb.absolutePath} ${backupDb.isDirectory}")

            // Only the folder is created; a missing file throws here, inside getInstance, before
            // Room.databaseBuilder is built, so instance stays null.
            if(!backupDb.exists()) {
                throw FileNotFoundException("No database found for ${reciter.name}")
            }
            return backupDb
        }

        @Synchronized
        @Throws(FileNotFoundException::class)
        fun getInstance(context: Context, reciter: Reciter): RecitationMapDatabase {
            if (instance == null) {
                instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        RecitationMapDatabase::class.java,
                        "timeMap_${reciter.codeName}.db"
                    )
                        .createFromFile(getDbFilePath(reciter))
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()

                // Set after build so that the next call can compare codeNames.
                instance!!.reciter = reciter.codeName
            } else if (instance!!.reciter != reciter.codeName) {
                // A different reciter was requested: close and reopen with its database
                instance?.close()
                instance = null
                // instance is now null, so this call takes the first branch and assigns the new
                // database itself; its return value is not needed.
                getInstance(context, reciter)
            }

            return instance!!
        }
    }

    /**
     * Also clears the companion's instance, so the next getInstance opens a new database rather
     * than returning this closed one.
     */
    fun dispose() {
        close()
        instance = null
    }
}
