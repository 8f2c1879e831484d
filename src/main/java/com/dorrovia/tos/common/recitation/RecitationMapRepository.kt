/*
 * Gives the rest of the code one shared way to read recitation timings for a single reciter.
 * initialize builds the repository, whose init opens the database through
 * RecitationMapDatabase.getInstance. When a different codeName is requested, initialize first
 * disposes the current repository, which closes the database and clears both shared instances, and
 * then builds a new one. getAllTimestamps returns one sura's rows in ascending ayah order, minus
 * the rows with ayah 999.
 */
package com.dorrovia.tos.common.recitation

import android.content.Context
import android.util.Log
import java.io.FileNotFoundException

class RecitationMapRepository private constructor(context: Context, reciter: Reciter) {
    private val timestampDao: RecitationTimingDao;
    private val database: RecitationMapDatabase
    private lateinit var reciterName: String

    companion object {
        private var instance: RecitationMapRepository? = null
        private const val TAG = "RecitationMapRepository"

        @Synchronized
        @Throws(FileNotFoundException::class)
        fun initialize(context: Context, reciter: Reciter) : RecitationMapRepository {
            if (instance == null) {
                Log.d(TAG, "initialize: $reciter")
                instance = RecitationMapRepository(context, reciter)
                // reciterName is lateinit and set only here, after construction, before any later
                // comparison reads it.
                instance!!.reciterName = reciter.codeName
            } else if (instance!!.reciterName != reciter.codeName){
                instance?.dispose()

                // dispose has set instance to null, so this call builds a new repository; a
                // FileNotFoundException from it propagates to the caller.
                initialize(context, reciter)
            }

            return instance!!
        }
    }

    init {
        // A missing timing file throws from here, so no repository is stored.
        database = RecitationMapDatabase.getInstance(context, reciter)
        timestampDao = database.timestampDao()
    }

    fun getAllTimestamps(sura: Int): List<RecitationTime> {
        val timestamps = timestampDao.getAllTimestamps(sura)
        val newTimestamps : MutableList<RecitationTime> = mutableListOf()

        // Rows with ayah 999 are left out
        for (time in timestamps) {
            // For example, rows with ayah 1, 2 and 999 come back as 1 and 2, still in query order.
            if (time.ayah == 999) continue
            newTimestamps.add(time)
        }

        return newTimestamps
    }

    /**
     * Closes the shared database and clears the repository singleton; initialize must be called
     * again before further use.
     */
    fun dispose() {
        database.dispose()
        instance = null
    }
}
