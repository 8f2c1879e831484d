/*
 * Loads the selected reciter's timing rows for a sura through the shared repository and returns
 * null when opening or querying fails.
 */
package com.dorrovia.tos.databases.reciter

import android.content.Context
import android.util.Log

class ReciterDatabaseViewModel {
    private var timestampRepository: RecitationMapRepository? = null
    private var recitationTimestamps = mutableListOf<RecitationTime>()

    fun getRecitationTimes(context: Context, suraId: Int): List<RecitationTime>? {
        val selectedReciter = RecitationManager().getSelectedReciter(context)
        try {
            timestampRepository = RecitationMapRepository.initialize(
                context,
                selectedReciter
            )

            recitationTimestamps = timestampRepository!!.getAllTimestamps(suraId)
        } catch (ea: Exception) {
            // Disposing drops the shared repository and its database, so the next call opens them
            // again. timestampRepository may still hold a repository from an earlier call.
            timestampRepository?.dispose()
            recitationTimestamps.clear()
            Log.d(
                "DREG_RECITER_CODE", "initReciterRepository: $timestampRepository" +
                        " ${recitationTimestamps.size} $ea", ea
            )

            return null
        }

        return recitationTimestamps
    }
}
