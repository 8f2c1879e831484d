/*
 * Keeps one process-wide repository over a reciter's timing database, obtained through initialize.
 * The first call builds it. Later calls return it unchanged while the reciter's codeName matches;
 * otherwise they dispose it and build a fresh one. dispose closes the database and clears the
 * singleton.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.recitation

import android.content.Context
import android.util.Log
import java.io.FileNotFoundException

class RecitationMapRepository @Throws(FileNotFoundException::class) private constructor(context: Context, reciter: Reciter) {

    private val database: RecitationMapDatabase
    private val timestampDao: RecitationTimingDao
    private lateinit var reciterName: String

    init {
        database = RecitationMapDatabase.getInstance(context, reciter)
        timestampDao = database.timestampDao()
    }

    fun getAllTimestamps(sura: Int): List<RecitationTime> {
        // Rows whose ayah equals 999 are dropped from the DAO's result.
        return timestampDao.getAllTimestamps(sura).filter { it.ayah != 999 }
    }

    fun dispose() {
        database.dispose()
        instance = null
    }

    companion object {

        private const val TAG = "RecitationMapRepository"

        @Synchronized
        @Throws(FileNotFoundException::class)
        fun initialize(context: Context, reciter: Reciter): RecitationMapRepository {
            if (instance == null) {
                Log.d(TAG, "initialize: $reciter")
                instance = RecitationMapRepository(context, reciter)
                instance!!.reciterName = reciter.codeName
            } else {
                // A different reciter needs its own timing database, so rebuild the instance
                if (instance!!.reciterName != reciter.codeName) {
                    instance?.dispose()
                    // dispose has already set instance to null, so this call takes the first
                    // branch and builds for the new reciter.
                    initialize(context, reciter)
                }
            }
            return instance!!
        }

        private var instance: RecitationMapRepository? = null
    }
}
