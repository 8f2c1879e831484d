/*
 * Opens a reciter's timing database with Room, seeding it from the file RecitationManager
 * downloads to timingDatabaseFile. One process-wide instance is kept in the companion and tagged
 * with the code name of the reciter it was built for. getInstance returns that instance while the
 * code name matches; otherwise it closes it and builds one for the requested reciter. dispose
 * closes the current instance and clears it, so the next getInstance builds a new one.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.recitation

import android.content.Context
import android.util.Log

import androidx.room.Room
import androidx.room.RoomDatabase

import java.io.File
import java.io.FileNotFoundException

abstract class RecitationMapDatabase : RoomDatabase() {
    abstract fun timestampDao(): RecitationTimingDao

    /**
     * Set right after the build and compared on every getInstance call.
     */
    private lateinit var reciter: String

    /**
     * Clearing the shared reference makes the next getInstance build a new database instead of
     * returning this closed one.
     */
    fun dispose() {
        close()
        instance = null
    }

    companion object {
        private const val TAG = "RecitationMapRepository"

        private var instance: RecitationMapDatabase? = null

        @Throws(FileNotFoundException::class)
        private fun getDbFilePath(reciter: Reciter): File {
            val rootDirForDatabase =
                File(reciter.timingDatabaseFile).parent ?: throw FileNotFoundException(
                    "Can't access external storage")
            val parentDirectory = File(rootDirForDatabase)
            if (!parentDirectory.exists()) {
                parentDirectory.mkdirs()
            }
            File(reciter.timingDatabaseFile).let {
                Log.d(TAG, "getDatabaseFilePath: ${it.absolutePath} ${it.isDirectory}")
                if (it.exists()) {
                    return it
                } else
                    throw FileNotFoundException("No database found for ${reciter.name}")
            }
        }

        /**
         * Synchronized on the companion, so two threads cannot both see null and build separate
         * instances.
         */
        @Synchronized
        @Throws(FileNotFoundException::class)
        fun getInstance(context: Context, reciter: Reciter): RecitationMapDatabase {
            if (instance == null) {
                // The Room name is per reciter, e.g. timeMap_maher.db; createFromFile copies the
                // downloaded file only when that named database does not exist yet.
                instance =
                    Room.databaseBuilder(
                        context.applicationContext,
                        RecitationMapDatabase::class.java,
                        "timeMap_${reciter.codeName}.db"
                    )
                        .createFromFile(
                            getDbFilePath(reciter))
                        .allowMainThreadQueries()
                        .fallbackToDestructiveMigration()
                        .build()
                instance!!.reciter = reciter.codeName
            }
            // another reciter's database is open: close it and open the requested one
            if (instance!!.reciter != reciter.codeName) {
                instance?.close()
                instance = null
                // The recursive call finds instance null and builds the requested reciter's
                // database, which the return below hands back.
                getInstance(context, reciter)
            }
            return instance!!
        }
    }
}
