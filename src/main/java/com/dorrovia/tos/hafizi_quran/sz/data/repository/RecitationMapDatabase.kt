/*
 * Opens a Room database of ayah timings that is seeded from a reciter's timing file, and keeps one
 * shared instance in the companion. getInstance builds that instance on the first call and records
 * which reciter it serves. A later call for a different reciter closes the instance and builds a
 * new one. dispose closes the database and clears the shared slot, so the next getInstance starts
 * fresh. If the timing file is not on disk, FileNotFoundException reaches the caller.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.repository

import android.content.Context
import android.util.Log

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.dorrovia.tos.hafizi_quran.sz.data.dao.RecitationTimingDao
import com.dorrovia.tos.hafizi_quran.sz.data.model.RecitationTime
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.Reciter

import java.io.File
import java.io.FileNotFoundException

@Database(entities = [RecitationTime::class], version = 3, exportSchema = false)
abstract class RecitationMapDatabase : RoomDatabase() {
    /**
     * Holds the codeName this instance was built for; it is lateinit and is only set in
     * getInstance.
     */
    private lateinit var reciter: String
    abstract fun timestampDao(): RecitationTimingDao
    fun dispose() {
        close()
        // Clearing the slot makes the next getInstance call build a new instance instead of
        // returning a closed one.
        instance = null
    }

    companion object {
        private var instance: RecitationMapDatabase? = null

        @Throws(FileNotFoundException::class)
        private fun getDbFilePath(reciter: Reciter): File {

            // parent is null when the timing path has no directory part, and that case is reported
            // as a storage failure.
            val dbf = File(reciter.timingDatabaseFile).parent
            if (dbf == null) {
                throw FileNotFoundException("Can't access external storage")
            }else{
                val d = File(dbf)
                if (!d.exists()) {
                    // The result of mkdirs is ignored; the existence check below still decides
                    // whether a file is returned.
                    d.mkdirs()
                }
            }

            val dbFile: File = File(reciter.timingDatabaseFile)
            Log.d(
                "RecitationMapRepository",
                "getDatabaseFilePath: " + dbFile.absolutePath + " " + dbFile.isDirectory
            )
            if (dbFile.exists()) {

               return dbFile
            }else{
                throw FileNotFoundException("No database found for " + reciter.name)
            }
        }

        @Synchronized
        @Throws(FileNotFoundException::class)
        fun getInstance(context: Context, reciter: Reciter): RecitationMapDatabase {
            if(instance==null){
                // The database name includes the reciter codeName, so each reciter gets its own
                // database file; Room copies the timing file into it only when that database does
                // not yet exist.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                   RecitationMapDatabase::class.java, "timeMap_"+reciter.codeName+".db"
                ).createFromFile(getDbFilePath(reciter))
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                instance!!.reciter = reciter.codeName
            }else{
                // When the reciter changes, the old instance is closed and cleared, and the
                // recursive call then takes the creation branch.
                if(instance!!.reciter != reciter.codeName){
                    instance?.close()
                    instance = null
                    getInstance(context, reciter)
                }
            }
            return instance!!
        }
    }
}
