/*
 * Runs one download as WorkManager work. It reads the id from the input and loads the record,
 * marks it DOWNLOADING and streams the response into the record's filePath. While copying, it
 * writes throttled progress to the table and to the foreground service. After the copy it records
 * the final size, marks the download completed and may start extraction. A failure stores the
 * error and returns retry or failure according to the user's retry preferences. A stop leaves the
 * status alone.
 */
package com.melvolio.core_module.data.service.download

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melvolio.core_module.core.constants.download.DownloadConstants
import com.melvolio.core_module.core.util.download2.DownloadManager
import com.melvolio.core_module.core.util.download2.StorageHelper
import com.melvolio.core_module.data.local.database.AppDatabase
import com.melvolio.core_module.data.local.preferences.DownloadPreferences
import com.melvolio.core_module.data.repository.download.DownloadRepositoryImpl
import com.melvolio.core_module.domain.model.download.DownloadStatus
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Transfers the bytes of one queued download (enqueued by DownloadForegroundService) into the file
 * its record names, keeping progress, completion and errors in the download table. A partly
 * written file is continued with an HTTP Range request when the server allows it.
 */
class DownloadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Built for each worker instance; the database itself comes from a shared getInstance.
     */
    private val downloadDao = AppDatabase.getInstance(applicationContext).downloadDao()
    private val repository = DownloadRepositoryImpl(applicationContext, downloadDao, StorageHelper(applicationContext))
    private val preferences = DownloadPreferences(applicationContext)

    /**
     * Network and file calls block, so the whole body runs on the IO dispatcher.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Without an id nothing can be recorded, so the work fails and the table is untouched.
        val downloadId = inputData.getString(DownloadConstants.WORK_INPUT_DOWNLOAD_ID)
            ?: return@withContext Result.failure()
        // A record deleted before the work ran also ends in failure.
        val item = repository.getDownloadByIdOnce(downloadId) ?: return@withContext Result.failure()
        // A URL passed in the work input takes precedence over the stored one.
        val url = inputData.getString(DownloadConstants.WORK_INPUT_URL) ?: item.url

        // Set before the try block, so every later failure path finds the row already DOWNLOADING.
        repository.updateStatus(downloadId, DownloadStatus.DOWNLOADING)
        try {
            val file = File(item.filePath)
            file.parentFile?.mkdirs()
            val connection = URL(com.melvolio.core_module.network.BackendHost.url(url)).openConnection()
            // For example, 4,000 bytes already on disk leads to the header "bytes=4000-".
            val offset = if (file.exists()) file.length() else 0L
            if (connection is HttpURLConnection && offset > 0) {
                connection.setRequestProperty("Range", "bytes=$offset-")
            }
            connection.connect()
            // Error codes are thrown so the catch block records them and decides whether to retry.
            if (connection is HttpURLConnection && connection.responseCode >= 400) {
                throw IllegalStateException("HTTP ${connection.responseCode}")
            }
            // Only a 206 reply continues the file. A 200 reply means the server sent everything,
            // so the file is rewritten from the start and the count starts at 0.
            val append = connection is HttpURLConnection &&
                    connection.responseCode == HttpURLConnection.HTTP_PARTIAL
            var downloaded = if (append) offset else 0L
            val length = connection.contentLengthLong
            // For example, an offset of 4,000 with a 206 reply and a Content-Length of 6,000 gives
            // a total of 10,000. An unknown length gives -1.
            val total = if (length > 0) downloaded + length else -1L
            if (total > 0) downloadDao.updateFileSize(downloadId, total)

            // Starting at 0 makes the first chunk report at once.
            var lastUpdate = 0L
            connection.getInputStream().use { input ->
                FileOutputStream(file, append).use { output ->
                    val buffer = ByteArray(DownloadConstants.DOWNLOAD_BUFFER_SIZE)
                    while (true) {
                        // Pause and cancel stop this work; the status was already set by them.
                        if (isStopped) return@withContext Result.failure()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        downloaded += read
                        val now = System.currentTimeMillis()
                        // Limits table writes and service intents to at most one per interval.
                        if (now - lastUpdate >= DownloadConstants.PROGRESS_UPDATE_INTERVAL_MS) {
                            lastUpdate = now
                            reportProgress(downloadId, downloaded, total)
                        }
                    }
                }
            }
            // When the size was unknown, the bytes actually written become the recorded size.
            if (total <= 0) downloadDao.updateFileSize(downloadId, downloaded)
            repository.markAsCompleted(downloadId)

            // Only the exact text "true" starts extraction.
            if (item.metadata["auto_extract"] == "true") {
                DownloadManager(applicationContext).triggerExtraction(downloadId) {}
            }
            Result.success()
        } catch (e: Exception) {
            // An exception caused by stopping, such as a closed stream, must not overwrite the
            // pause or cancel status.
            if (isStopped) return@withContext Result.failure()
            repository.updateError(downloadId, e.message ?: e.javaClass.simpleName)
            // runAttemptCount starts at 0. With a maximum of 3, runs 0, 1 and 2 retry and the
            // fourth run fails.
            if (preferences.isAutoRetryEnabled() && runAttemptCount < preferences.getMaxRetryAttempts()) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }

    private suspend fun reportProgress(downloadId: String, downloaded: Long, total: Long) {
        // For example, 2,500 of 10,000 bytes gives 25. An unknown total always reports 0.
        val progress = if (total > 0) (downloaded * 100 / total).toInt() else 0
        repository.updateProgress(downloadId, downloaded, progress)
        val intent = Intent(applicationContext, DownloadForegroundService::class.java).apply {
            action = DownloadForegroundService.ACTION_UPDATE_PROGRESS
            putExtra(DownloadForegroundService.EXTRA_DOWNLOAD_ID, downloadId)
            putExtra(DownloadForegroundService.EXTRA_PROGRESS, progress)
            putExtra(DownloadForegroundService.EXTRA_DOWNLOADED, downloaded)
            putExtra(DownloadForegroundService.EXTRA_TOTAL, total)
        }
        try {
            // This can throw IllegalStateException when the app may not start services from the
            // background.
            applicationContext.startService(intent)
        } catch (e: IllegalStateException) {
            // The app is in the background and may not start services; the table keeps the progress.
        }
    }
}
