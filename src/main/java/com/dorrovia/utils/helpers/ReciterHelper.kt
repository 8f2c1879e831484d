/*
 * Resolves the currently selected reciter through RecitationManager and offers two services:
 * reading a sura's ayah timestamps from that reciter's timing database, and downloading the
 * database when the reciter supports highlighting but the file is absent. For the download,
 * getReciterParams splits the reciter's timestamp URL and local file path into the pieces
 * FileDownloaderCallbacksBackground takes, and only its completion is passed to the caller.
 * Loading opens a RecitationMapRepository and keeps it and the last list in fields; any exception
 * disposes the repository and yields null.
 */
package com.dorrovia.utils.helpers

import android.content.Context
import android.util.Log
import com.dorrovia.tos.common.recitation.RecitationManager
import com.dorrovia.tos.common.recitation.RecitationMapRepository
import com.dorrovia.tos.common.recitation.RecitationTime
import com.dorrovia.tos.common.recitation.Reciter
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksBackground
import java.io.File

class ReciterHelper(private val context: Context) {

    private val recitationManager = RecitationManager()
    /**
     * Hold the repository last opened and the list last read from it; each successful load
     * replaces both, and a failed one clears the list.
     */
    private var timestampRepository: RecitationMapRepository? = null
    private var recitationTimestamps: MutableList<RecitationTime> = mutableListOf()

    fun isReciterPresent(suraId: Int): Boolean {
        return recitationManager.isRecitationPresent(suraId, selectedReciter())
    }

    /**
     * Looked up again on every call rather than stored in a field.
     */
    private fun selectedReciter(): Reciter {
        return recitationManager.getSelectedReciter(context)
    }

    private fun isHighlightingSupportedReciter(): Boolean {
        return selectedReciter().isHighlightingSupported
    }

    private fun isTimingDbFileExists(): Boolean {
        val file = File(selectedReciter().timingDatabaseFile)
        return file.exists()
    }

    /**
     * Returns null when loading failed; otherwise each entry is logged as sura_ayah and time
     * before the list is returned.
     */
    fun getRecitationTimes(suraId: Int): List<RecitationTime>? {

        val list = getRecitationTimes(context, suraId)

        list?.forEach {
            Log.d("RECITER", "RecitationTime: ${it.sura}_${it.ayah}. ${it.time}")
        }

        return list
    }

    /**
     * For a URL x/y/times.zip and a file path a/b/times.db, baseUrl is x/y/, rootFolder a/b/,
     * fileName times and extension .zip, taken from the URL with its dot kept; a string lacking
     * the delimiter is kept whole.
     */
    private fun getReciterParams(): ReciterParams {
        val reciter = selectedReciter()
        val fullUrl = reciter.apiTimestampUrl
        val baseUrl = fullUrl.replaceAfterLast("/", "")
        val fileStr = reciter.timingDatabaseFile
        val rootFolder = fileStr.replaceAfterLast("/", "")
        val fileName = fileStr.substringAfterLast("/").substringBeforeLast(".")
        val extension = fullUrl.replaceBeforeLast(".", "")

        Log.d("DOWNLOAD_RECITER", "fullUrl: $fullUrl")
        Log.d("DOWNLOAD_RECITER", "baseUrl: $baseUrl")
        Log.d("DOWNLOAD_RECITER", "fileStr: $fileStr")
        Log.d("DOWNLOAD_RECITER", "rootFolder: $rootFolder")
        Log.d("DOWNLOAD_RECITER", "fileName: $fileName")
        Log.d("DOWNLOAD_RECITER", "extension: $extension")

        return ReciterParams(baseUrl, rootFolder, fileName, extension)
    }

    /** [onComplete] runs once a missing timing database has come, so a recitation already under way can load its times. */
    fun downloadReciterTimeDb(onComplete: () -> Unit = {}) {

        val params = getReciterParams()

        Log.d("DOWNLOAD_RECITER", "fileName: ${params.fileName}")

        // When the reciter lacks highlighting or the file is already on disk, nothing is
        // downloaded and onComplete is not called.
        if (isHighlightAvailable()) {
            FileDownloaderCallbacksBackground(
                context,
                params.baseUrl,
                params.rootFolder,
                params.fileName,
                params.extension,
                "reciter",
                object : Callback {
                    override fun onProgressUpdate(percentage: Int) {}

                    // Progress, already-exists and cancellation are ignored, so a cancelled
                    // download does not reach onComplete.
                    override fun onProcessComplete() = onComplete()

                    override fun onExists() {}

                    override fun onProcessCancelled() {}
                }
            ).downloadData()
        }
    }

    // True when the reciter supports highlighting but its timing database is not on disk yet
    private fun isHighlightAvailable(): Boolean {
        val isHighlightingSupportedReciter = isHighlightingSupportedReciter()
        val isTimingDbFileExists = isTimingDbFileExists()

        Log.d("DOWNLOAD_RECITER", "isHighlightingSupportedReciter: $isHighlightingSupportedReciter")
        Log.d("DOWNLOAD_RECITER", "isTimingDbFileExists: $isTimingDbFileExists")

        return isHighlightingSupportedReciter && !isTimingDbFileExists
    }

    private fun getRecitationTimes(context: Context, suraId: Int): List<RecitationTime>? {
        val currentReciter = RecitationManager().getSelectedReciter(context)
        try {
            timestampRepository = RecitationMapRepository.initialize(context, currentReciter)
            // A null repository or null result makes this cast throw, which the catch below turns
            // into a null return.
            recitationTimestamps = timestampRepository?.getAllTimestamps(suraId) as MutableList<RecitationTime>
            return recitationTimestamps
        } catch (e: Exception) {
            // Releases the repository of the failed attempt and empties the held list before
            // reporting failure.
            timestampRepository?.dispose()
            recitationTimestamps.clear()
            Log.d("RECITER_CODE", "initReciterRepository: $timestampRepository ${recitationTimestamps.size} $e", e)
            return null
        }
    }

    /**
     * baseUrl and rootFolder both end with a slash, and fileName has no extension.
     */
    private data class ReciterParams(
        val baseUrl: String,
        val rootFolder: String,
        val fileName: String,
        val extension: String
    )
}
