/*
 * Serves one reciter's ayah timings through a single shared repository object backed by the timing
 * database. initialize creates the repository on first use. When the reciter codeName differs, it
 * disposes the repository and its database and creates a new one. getAllTimestamps returns a
 * sura's rows in time order with ayah 999 rows left out.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.repository

import android.content.Context
import android.util.Log

import com.dorrovia.tos.hafizi_quran.sz.data.dao.RecitationTimingDao
import com.dorrovia.tos.hafizi_quran.sz.data.model.RecitationTime
import com.dorrovia.tos.hafizi_quran.sz.library.recitation.Reciter

import java.io.FileNotFoundException

class RecitationMapRepository @Throws(FileNotFoundException::class) private constructor(
    context: Context,
    reciter: Reciter
) {
    private lateinit var reciterName: String

    /**
     * Because the database is opened during construction, creating the repository already throws
     * if the reciter's timing file is missing.
     */
    private val database: RecitationMapDatabase = RecitationMapDatabase.getInstance(context, reciter)

    private val timestampDao: RecitationTimingDao = database.timestampDao()

    fun dispose() {
        // This also clears the database's own shared instance, so the next initialize reopens the
        // database.
        database.dispose()
        instance = null
    }

    fun getAllTimestamps(sura: Int): List<RecitationTime> {
        val times: MutableList<RecitationTime> = ArrayList()
        // Ayah 999 entries are skipped
        for (timestamp in timestampDao.getAllTimestamps(sura)) {
            if (timestamp.ayah != 999) {
                times.add(timestamp)
            }
        }
        return times
    }

    companion object {
        @Synchronized
        @Throws(FileNotFoundException::class)
        fun initialize(context: Context, reciter: Reciter): RecitationMapRepository {
            if (instance == null) {
                Log.d("RecitationMapRepository", "initialize: $reciter")
                instance = RecitationMapRepository(context, reciter)
                // reciterName is lateinit and is assigned right after construction, before any
                // later call compares it.
                instance!!.reciterName = reciter.codeName
            } else {
                if (instance!!.reciterName != reciter.codeName) {
                    instance?.dispose()
                    // dispose has already cleared instance, so this call builds a new repository
                    // for the new reciter.
                    initialize(context, reciter)
                }
            }
            return instance!!
        }

        private var instance: RecitationMapRepository? = null
    }
}
