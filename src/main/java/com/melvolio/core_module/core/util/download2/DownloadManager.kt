package com.melvolio.core_module.core.util.download2

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.melvolio.core_module.data.local.database.AppDatabase
import com.melvolio.core_module.data.local.preferences.DownloadPreferences
import com.melvolio.core_module.data.repository.download.DownloadRepositoryImpl
import com.melvolio.core_module.data.service.download.DownloadForegroundService
import com.melvolio.core_module.data.service.extract.FileExtractionWorker
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadRequest
import com.melvolio.core_module.domain.model.download.DownloadStatus
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * High-level API for managing download operations.
 *
 * Usage:
 * ```
 * val downloadManager = DownloadManager(context)
 *
 * // Start a single download
 * downloadManager.downloadWithUrl(url)
 *
 * // Start with module grouping
 * downloadManager.downloadWithUrl(url, moduleName = "settings")
 *
 * // Pause/Resume
 * downloadManager.pauseDownload(downloadId)
 * downloadManager.resumeDownload(downloadId)
 *
 * // Batch operations
 * downloadManager.downloadBatch(listOf(url1, url2))
 * downloadManager.pauseAllDownloads()
 * downloadManager.resumeAllDownloads()
 * ```
 */
class DownloadManager(private val context: Context) {

    /**
     * These are separate handles from the ones given to the repository below. That setup builds
     * its own DAO and StorageHelper, so state kept here is not shared with it.
     */
    private val database = AppDatabase.getInstance(context)
    private val downloadDao = database.downloadDao()

    /**
     * This helper is a different instance from the one passed to the repository.
     */
    val storageHelper = StorageHelper(context)

    // Shared scope for background operations (Like Extraction and DB Cleanup)
    private val managerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Data layer - repository handles all data operations
    private val repository = DownloadRepositoryImpl(
        context = context,
        downloadDao = AppDatabase.getInstance(context).downloadDao(),
        storageHelper = StorageHelper(context)
    )
    val preferences = DownloadPreferences(context)


    /**
     * Downloads a single file by URL.
     *
     * The file name is derived from the URL.
     *
     * Example:
     * ```
     * downloader.downloadWithUrl("https://example.com/document.pdf")
     * ```
     */
    suspend fun downloadWithUrl(
        url: String,
        moduleName: String = "default"
    ): DownloadResult<DownloadItem> {
        // The name comes from extractFileName on the raw URL. Two URLs ending in the same segment
        // produce the same file name.
        val fileName = extractFileName(url)
        return startDownload(
            DownloadRequest(
                url = url,
                fileName = fileName,
                moduleName = moduleName,
                null,
                metadata = emptyMap()
            )
        )
    }

    /**
     * This uses the caller's file name as given and passes an empty metadata map.
     */
    suspend fun downloadWithFileName(
        url: String,
        fileName: String,
        moduleName: String = "default"
    ): DownloadResult<DownloadItem> {
        return startDownload(
            DownloadRequest(
                url = url,
                fileName = fileName,
                moduleName = moduleName,
                null,
                metadata = emptyMap()
            )
        )
    }



    /**
     * Metadata is stored with the request. triggerExtraction later reads "extraction_path" from
     * it.
     */
    suspend fun downloadWithMeta(
        url: String,
        fileName: String,
        moduleName: String,
        metadata: Map<String, String>
    ): DownloadResult<DownloadItem> {

        return startDownload(
            DownloadRequest(
                url = url,
                fileName = fileName,
                moduleName = moduleName,
                null,
                metadata = metadata
            )
        )
    }

    /**
     * Downloads multiple files.
     *
     * @param urls List of URLs to download
     * @param moduleName Optional module identifier for grouping
     * @return DownloadResult with created DownloadItems
     */
    suspend fun downloadBatch(
        urls: List<String>,
        moduleName: String = "default"
    ): DownloadResult<List<DownloadItem>> {
        // Each URL maps to exactly one request, so duplicates in the list create duplicate
        // requests.
        val requests = urls.map { url ->
            DownloadRequest(
                url = url,
                fileName = extractFileName(url),
                moduleName = moduleName,
                null,
                metadata = emptyMap()
            )
        }
        // An empty list is forwarded unchanged, and the outcome is up to the repository.
        return startBatchDownload(requests)
    }

    /**
     * Starts a single download task.
     * Delegates creation to the repository and starts the foreground service on success.
     *
     * @param request Download request
     * @return Result containing the created download item
     */
    suspend fun startDownload(request: DownloadRequest): DownloadResult<DownloadItem> {
        // 1. Create the download in the repository
        val result = repository.startDownload(request)

        // Logs the whole result, including failures, before any service call.
        Log.d("DownloadManager", "Download result: $result")
        // 2. If successful, notify the Service
        if (result is DownloadResult.Success) {
            val item = result.data
            Log.d("DownloadManager", "Download request: $request")
            Log.d("DownloadManager", "Download URL: ${request.url}")
            Log.d("DownloadManager", "Download file name: ${request.fileName}")
            // Create service intent
            val serviceIntent = Intent(context, DownloadForegroundService::class.java).apply {
                action = "ACTION_START_DOWNLOAD"

                // The ID is the one assigned by the repository, not a value from the request.
                putExtra("download_id", item.id)
            }

            Log.d("DownloadManager", "Starting foreground service")
            Log.d("DownloadManager","Intent: $serviceIntent")
            Log.d("DownloadManager","Context: $context")
            Log.d("DownloadManager","Start Service")
            // The service is started only after the repository reports success. A failed creation
            // returns its result without touching the service. startService can throw when the app
            // is in the background on newer Android versions.
            context.startService(serviceIntent)

        }

        return result
    }

    /**
     * Starts a batch of download tasks.
     * Delegates creation to the repository and handles service orchestration for each item.
     *
     * @param requests List of validated download requests
     * @return Result containing the list of created download items
     */
    suspend fun startBatchDownload(requests: List<DownloadRequest>): DownloadResult<List<DownloadItem>> {
        val result = repository.startBatchDownload(requests)


        if (result is DownloadResult.Success) {
            // One start intent is sent per created item, in the order the repository returned
            // them. An empty success list sends none.
            result.data.forEach { item ->
                // Notify the foreground service for each download item
                val serviceIntent = Intent(context, DownloadForegroundService::class.java).apply {
                    action = "ACTION_START_DOWNLOAD"
                    // The extra key and action string must match the ones the service reads.
                    putExtra("download_id", item.id)
                }
                context.startService(serviceIntent)
            }

        }

        return result
    }


    /**
     * Pauses an active download.
     *
     * @param downloadId Download ID to pause
     */
    suspend fun pauseDownload(downloadId: String): DownloadResult<Unit> {
        // Notify the foreground service first
        val serviceIntent =
            Intent(context, DownloadForegroundService::class.java).apply {
                action = "ACTION_PAUSE_DOWNLOAD"
                putExtra("download_id", downloadId)
            }
        // The service is told before the repository state changes. The service acts even when the
        // repository call then returns a failure.
        context.startService(serviceIntent)
        return repository.pauseDownload(downloadId)
    }

    /**
     * Resumes a paused download.
     *
     * @param downloadId Download ID to resume
     */
    suspend fun resumeDownload(downloadId: String): DownloadResult<Unit> {
        // Notify the foreground service first
        val serviceIntent =
            Intent(context, DownloadForegroundService::class.java).apply {
                action = "ACTION_RESUME_DOWNLOAD"
                putExtra("download_id", downloadId)
            }
        // The same ordering as pause applies: the service intent goes first, then the stored state
        // is updated.
        context.startService(serviceIntent)
        return repository.resumeDownload(downloadId)
    }

    /**
     * Cancels an active download.
     *
     * @param downloadId Download ID to cancel
     */
    suspend fun cancelDownload(downloadId: String): DownloadResult<Unit> {
        // Notify the foreground service first
        val serviceIntent =
            Intent(context, DownloadForegroundService::class.java).apply {
                action = "ACTION_CANCEL_DOWNLOAD"
                putExtra("download_id", downloadId)
            }
        // The cancel intent reaches the service whether or not the repository cancel succeeds.
        context.startService(serviceIntent)
        return repository.cancelDownload(downloadId)
    }

    /**
     * Retries a download.
     *
     * @param downloadId Download ID to retry
     * @return Result indicating success or failure with error type
     */
    suspend fun retryDownload(downloadId: String): DownloadResult<Unit> {
        // Unlike pause, resume and cancel, no service intent is sent here. Whatever restarts the
        // transfer depends on the repository alone.
        return repository.retryDownload(downloadId)
    }

    /**
     * Deletes a download.
     *
     * @param downloadId Download ID to delete
     * @return Result indicating success or failure
     */
    suspend fun deleteDownload(downloadId: String): DownloadResult<Unit> {
        // No service intent is sent, so an active transfer is not signalled to stop by this call.
        return repository.deleteDownload(downloadId)
    }

    /**
     * Pauses all active downloads.
     *
     * @return Result indicating success or failure with error type
     */
    suspend fun pauseAllDownloads(): DownloadResult<Unit> {
        // Notify the foreground service first
        val serviceIntent =
            Intent(context, DownloadForegroundService::class.java).apply {
                // No download_id extra is set, which marks this as an all-downloads action.
                action = "ACTION_PAUSE_ALL"

            }
        context.startService(serviceIntent)
        return repository.pauseAllDownloads()
    }

    /**
     * Resumes all paused downloads.
     *
     * @return Result indicating success or failure with error type
     */
    suspend fun resumeAllDownloads(): DownloadResult<Unit> {
        // Notify the foreground service first
        val serviceIntent =
            Intent(context, DownloadForegroundService::class.java).apply {
                action = "ACTION_RESUME_ALL"

            }
        context.startService(serviceIntent)
        return repository.resumeAllDownloads()
    }

    /**
     * Gets a download by its ID as a Flow.
     *
     * @param downloadId Download ID
     * @return Flow emitting the download item
     */
    fun getDownloadById(downloadId: String): Flow<DownloadItem?> {
        // The Flow emits null when no download has this ID.
        return repository.getDownloadById(downloadId)
    }

    /**
     * Gets all downloads as a Flow.
     *
     * @return Flow emitting the list of download items
     */
    fun getAllDownloads(): Flow<List<DownloadItem>> {
        return repository.getAllDownloads()
    }

    /**
     * Gets downloads by status as a Flow.
     *
     * @param status Download status
     * @return Flow emitting the filtered list of download items
     */
    fun getDownloadsByStatus(status: DownloadStatus): Flow<List<DownloadItem>> {
        return repository.getDownloadsByStatus(status)
    }

    /**
     * Gets downloads by module name as a Flow.
     *
     * @param moduleName Module name to filter by
     * @return Flow emitting the filtered list of download items
     */
    fun getDownloadsByModule(moduleName: String): Flow<List<DownloadItem>> {
        return repository.getDownloadsByModule(moduleName)
    }

    /**
     * Gets active downloads as a Flow.
     *
     * @return Flow emitting the list of active download items
     */
    fun getActiveDownloads(): Flow<List<DownloadItem>> {
        return repository.getActiveDownloads()
    }

    /**
     * Checks if a download exists for a given URL.
     *
     * @param url URL to check
     * @return true if download exists, false otherwise
     */
    suspend fun downloadExists(url: String): Boolean {
        // Matching is done by URL only, so the same URL with a different file name still counts as
        // existing.
        return repository.downloadExists(url)
    }


    /**
     * Enqueues extraction of an archive into a subdirectory of the external files dir.
     */
    fun extractArchive(sourceFilePath: String, targetSubPath: String) {
        // getExternalFilesDir(null) can return null when shared storage is unavailable. The
        // File(parent, child) constructor then resolves targetSubPath on its own, as a relative
        // path.
        val destinationDir = File(context.getExternalFilesDir(null), targetSubPath)

        // Only this path sets the storage-not-low constraint. Work enqueued by triggerExtraction
        // has no constraints.
        val extractionRequest = OneTimeWorkRequestBuilder<FileExtractionWorker>()
            .setInputData(
                workDataOf(
                    "SOURCE_PATH" to sourceFilePath,
                    "TARGET_PATH" to destinationDir.absolutePath
                )
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiresStorageNotLow(true)
                    .build()
            )
            .build()

        // The unique name comes from the source path's hashCode, so re-enqueuing the same path
        // replaces pending work. Two different paths with equal hash codes would also replace each
        // other.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "extract_${sourceFilePath.hashCode()}",
            ExistingWorkPolicy.REPLACE,
            extractionRequest
        )
    }

    /**
     * Extracts a downloaded archive into the path given in its metadata.
     */
    fun triggerExtraction(downloadId: String, onDbCloseRequired: () -> Unit) {
        // managerScope runs on Main with a SupervisorJob. A failure in one extraction launch does
        // not cancel later launches, and the suspending repository calls must not block the main
        // thread.
        managerScope.launch {
            // A missing record ends the coroutine silently. The caller gets no result, because
            // launch returns nothing the caller observes.
            val item = repository.getDownloadByIdOnce(downloadId) ?: return@launch

            // Logic to determine if this is an archive (e.g. .sqlite.zip or .rar)
            val isArchive = item.fileName.endsWith(".zip", true) ||
                    item.fileName.endsWith(".rar", true)

            // The archive check reads only the file-name suffix, ignoring case. "a.ZIP" passes,
            // "a.zip.part" does not, and a non-archive keeps whatever status it already had.
            if (!isArchive) return@launch

            // 1. UI State: Extracting
            repository.updateStatus(downloadId, DownloadStatus.EXTRACTING)

            // 2. Resolve the path.
            // Look in the item's metadata for a target directory, or default to "data/islamic/databases".
            val targetSubPath = item.metadata["extraction_path"] ?: "data/islamic/databases"

            // 3. Database Detach Logic
            // If the extraction target is a folder where we plan to store .db files,
            // ask the caller to close connections first.
            if (targetSubPath.contains("databases")) {
                onDbCloseRequired()
                // Runs only when the target sub-path contains "databases". onDbCloseRequired is
                // called before the fixed 800 ms wait, so callers must close connections
                // synchronously inside the callback; work started asynchronously there is not
                // awaited.
                delay(800) // Wait after closing connections
            }

            // 4. Build the final target directory
            val destinationDir = File(context.getExternalFilesDir(null), targetSubPath)

            // 5. Enqueue the generic worker
            val request = OneTimeWorkRequestBuilder<FileExtractionWorker>()
                .setInputData(
                    workDataOf(
                        "SOURCE_PATH" to item.filePath,
                        "TARGET_PATH" to destinationDir.absolutePath
                    )
                )
                .build()

            // The unique name is keyed by download ID, so a second trigger for the same download
            // replaces the pending extraction. Jobs queued through extractArchive use a different
            // key scheme and never collide with this one.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "extract_$downloadId",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }
    }

}
