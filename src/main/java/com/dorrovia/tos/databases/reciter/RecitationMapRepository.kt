/*
 * Wraps the timing DAO for one reciter in a single shared repository, which is replaced when a
 * different reciter is requested. Changing reciters disposes the old repository together with its
 * database before a new one is built.
 */
package com.dorrovia.tos.databases.reciter

import android.content.Context
import android.util.Log

private const val TAG = "RecitationMapRepository"

class RecitationMapRepository private constructor(
    context: Context,
    reciter: Reciter
) {

    private val database: RecitationMapDatabase = RecitationMapDatabase.getInstance(context,reciter)

    private val timestampDao: RecitationTimingDao = database.timestampDao()
    /**
     * Set by initialize right after construction and compared there to detect a change of reciter.
     */
    private lateinit var reciterName: String

    /**
     * Copies the DAO rows into a new mutable list and keeps their order by time.
     */
    fun getAllTimestamps(sura: Int): MutableList<RecitationTime> {
        timestampDao.getAllTimestamps(sura).run {
            val returnList = mutableListOf<RecitationTime>()
            forEach {
                // Rows with ayah 999 are left out
                if(it.ayah != 999)
                    returnList.add(it)
            }
            return returnList
        }
    }

    fun dispose() {
        database.dispose()
        instance = null
    }


    companion object {
        private var instance: RecitationMapRepository? = null

        @Synchronized
        fun initialize(
            context: Context,
            reciter: Reciter
        ): RecitationMapRepository {
            instance = if (instance == null) {
                Log.d(TAG,"initialize: $reciter")
                RecitationMapRepository(context, reciter).apply {
                    reciterName = reciter.codeName
                }
            } else if (instance!!.reciterName != reciter.codeName) {
                // dispose sets instance to null, so the recursive call takes the first branch and
                // builds a fresh repository.
                instance!!.dispose()

                //Don't put a loop here
                initialize(context, reciter)
            } else {
                instance!!
            }

            return instance!!
        }
    }
}
