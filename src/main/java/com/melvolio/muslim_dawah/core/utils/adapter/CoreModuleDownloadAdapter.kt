package com.melvolio.muslim_dawah.core.utils.adapter

import android.content.Context
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.util.MediaDownloadCallbacks
import com.melvolio.media.domain.util.MediaDownloadHandler
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementation of [MediaDownloadHandler] that downloads media files from a remote URL.
 *
 * This class handles the downloading of a [MediaTrack] by streaming data from its
 * [MediaTrack.url] to a local file specified by [MediaTrack.filePath].
 *
 * It provides progress updates (0–99) during the download and a final 100% signal
 * upon successful completion. It also supports cancellation of ongoing downloads.
 *
 * This feature is designed for contexts where:
 * - Background downloads are supported
 * - Cancellation and progress updates are required
 *
 * @param context Android context held by the adapter.
 */
class CoreModuleDownloadAdapter(private val context: Context) : MediaDownloadHandler {

    /**
     * Coroutine scope tied to the adapter lifecycle.
     * Uses IO dispatcher and SupervisorJob to allow isolated failures.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Map of active download jobs keyed by track ID.
     * Used to track and cancel ongoing downloads.
     */
    private val activeJobs = ConcurrentHashMap<String, Job>()

    /**
     * Cancelled jobs keyed by track ID, kept until they finish so a new download of the same
     * track waits for them.
     */
    private val stoppingJobs = ConcurrentHashMap<String, Job>()

    /**
     * Starts downloading the given media track.
     *
     * The method streams data from [MediaTrack.url] to [MediaTrack.filePath],
     * updating progress via [MediaDownloadCallbacks.onProgress] and notifying
     * completion or failure via the provided callbacks.
     *
     * If a download for the same track is already in progress, the request is ignored.
     *
     * @param track The media track metadata to download.
     * @param callbacks Callbacks used to report progress, completion, or failure.
     */
    override fun download(track: MediaTrack, callbacks: MediaDownloadCallbacks) {
        // Prevent duplicate downloads for the same track
        if (activeJobs.containsKey(track.trackId)) return

        val previous = stoppingJobs[track.trackId]
        val job = scope.launch(start = CoroutineStart.LAZY) {
            previous?.join()
            val file = File(track.filePath)

            // Ensure directory exists and remove any existing file
            file.parentFile?.mkdirs()
            // An earlier file at the same path is discarded first, so a failed retry never leaves
            // stale content that passes the size check below.
            if (file.exists()) file.delete()

            var connection: HttpURLConnection? = null

            try {
                // Open connection to the remote URL
                val url = URL(com.melvolio.core_module.network.BackendHost.url(track.url))
                connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                // Timeouts are in milliseconds: 15 s to connect and 30 s between reads. Hitting
                // one throws into the catch block.
                connection.connectTimeout = 15_000
                connection.readTimeout = 30_000
                connection.doInput = true
                connection.connect()
                // Validate HTTP response
                val responseCode = connection.responseCode
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    activeJobs.remove(track.trackId, coroutineContext.job)
                    // This failure callback runs on the main thread. The finally block still
                    // disconnects after this early return.
                    withContext(Dispatchers.Main) { callbacks.onFailed("Server error: HTTP $responseCode") }
                    return@launch
                }

                // This is -1 when the server sends no Content-Length.
                val totalSize = connection.contentLengthLong
                var downloaded = 0L

                connection.inputStream.use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var bytes: Int

                        // Stream data while tracking progress
                        while (input.read(buffer).also { bytes = it } != -1) {
                            // Handle cancellation during download
                            if (!isActive) {
                                // Closing early releases the file handle before deleting it. The
                                // later close by use is then a second close, and no callback is
                                // sent on this path.
                                output.close()
                                file.delete()
                                return@launch
                            }

                            output.write(buffer, 0, bytes)
                            downloaded += bytes

                            // Multiplying by 100 before dividing keeps integer precision. 40,960
                            // of 81,920 bytes gives 4,096,000 / 81,920 = 50.
                            val progress = if (totalSize > 0) {
                                ((downloaded * 100) / totalSize).toInt()
                            } else -1

                            // Report progress on the main thread
                            withContext(Dispatchers.Main) {
                                // When the length is unknown the progress is -1, which is clamped
                                // to 0, so callers see 0 until the final 100. With a known size of
                                // 2,000,000 bytes, 1,990,000 bytes read gives 99, and reaching the
                                // full length also reports 99, never 100.
                                callbacks.onProgress(progress.coerceIn(0, 99))
                            }
                        }
                    }
                }

                // Validate downloaded file before marking as complete
                if (file.exists() && file.length() > 0) {
                    activeJobs.remove(track.trackId, coroutineContext.job)

                    withContext(Dispatchers.Main) {
                        callbacks.onProgress(100)
                        callbacks.onCompleted(file.absolutePath)
                    }
                } else {
                    activeJobs.remove(track.trackId, coroutineContext.job)
                    // Like the other callbacks, this failure is reported on Main.
                    withContext(Dispatchers.Main) { callbacks.onFailed("Download completed but file is empty") }
                }

            } catch (e: Exception) {
                // Clean up partial file on failure
                if (file.exists()) file.delete()
                activeJobs.remove(track.trackId, coroutineContext.job)

                // A cancellation during a suspension point also lands here, because
                // CancellationException is an Exception. withContext in a cancelled job then
                // throws again, so onFailed is not delivered.
                withContext(Dispatchers.Main) {
                    callbacks.onFailed(e.message ?: "Download failed")
                }
            } finally {
                // Always close the connection
                connection?.disconnect()
            }
        }

        // The job starts only after its entry is stored, so its remove calls always run after
        // this put.
        activeJobs[track.trackId] = job
        job.invokeOnCompletion { stoppingJobs.remove(track.trackId, job) }
        job.start()
    }

    /**
     * Cancels an ongoing download for the specified track.
     *
     * This also removes any partially downloaded file from local storage.
     *
     * @param track The media track whose download should be canceled.
     */
    override fun cancelDownload(track: MediaTrack) {
        // Cancellation is cooperative. The loop only checks isActive after each read, so one
        // buffer may still be written before it stops.
        activeJobs[track.trackId]?.let { it.cancel(); stoppingJobs[track.trackId] = it }
        activeJobs.remove(track.trackId)

        // Remove partial file
        val file = File(track.filePath)
        // This deletion can race with the job's own final write if cancel happens mid-stream.
        if (file.exists()) file.delete()
    }

    /**
     * Checks whether a download is currently in progress for the specified track.
     *
     * @param track The media track to check.
     * @return `true` if a download is active, `false` otherwise.
     */
    override fun isDownloading(track: MediaTrack): Boolean {
        return activeJobs.containsKey(track.trackId)
    }
}
