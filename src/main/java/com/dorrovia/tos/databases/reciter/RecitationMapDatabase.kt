/*
 * Keeps a single Room database for one reciter's ayah timing data, opened from that reciter's
 * prebuilt timing file. getInstance reuses the open database while the requested code name
 * matches. For a different code name it closes the current database and opens the other reciter's
 * file. dispose closes the database and clears the slot, so the next call opens it again.
 */
package com.dorrovia.tos.databases.reciter

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import java.io.File
import java.io.FileNotFoundException

@Database(
    entities = [RecitationTime::class], exportSchema = false, version = 1
)
abstract class RecitationMapDatabase :
    RoomDatabase() {


    abstract fun timestampDao(): RecitationTimingDao

    /**
     * Code name of the reciter whose file backs this instance; it is set right after building and
     * compared on every getInstance call.
     */
    private lateinit var reciter: String

    fun dispose() {
        close()
        instance = null
    }

    companion object {
        private var instance: RecitationMapDatabase? = null

        /**
         * @throws FileNotFoundException If database file isn't there in expected location
         */
        @Synchronized
        fun getInstance(context: Context, reciter: Reciter): RecitationMapDatabase {
            if (instance == null) {

                // getDbFilePath runs before build and throws FileNotFoundException when the timing
                // file is missing, so instance stays null in that case.
                instance = Room.databaseBuilder(
                    context.applicationContext, RecitationMapDatabase::class.java,
                    "timeMap_${reciter.codeName}.db"
                )
                    .createFromFile(getDbFilePath(reciter))
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration().build()

                instance!!.reciter = reciter.codeName
            } else if (instance!!.reciter != reciter.codeName) {
                instance?.close()
                instance = null

                //Don't put a loop here
                getInstance(context, reciter)
            }
            return instance!!
        }

        private fun getDbFilePath(reciter: Reciter): File {
            val map = File(reciter.timingDatabaseFile)
            val dbFolder =
                map.parent ?: throw FileNotFoundException("Can't access external storage")

            // The parent folder is created even when the database file itself turns out to be
            // missing.
            File(dbFolder).apply {
                if (!exists()) mkdirs()
            }

            val dbFile = File(reciter.timingDatabaseFile)

            Log.d(
                "RecitationMapRepository",
                "getDatabaseFilePath: ${dbFile.absolutePath} ${dbFile.isDirectory()}"
            )
            if (!dbFile.exists()) throw FileNotFoundException("No database found for ${reciter.name}")

            return dbFile
        }
    }

}
