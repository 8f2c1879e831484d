/*
 * Keeps a database record for each download and moves it between statuses, pairing each record
 * with a file that StorageHelper creates or deletes. Nothing here transfers bytes: the commands
 * only write status, progress, error or completion fields through DownloadDao, and delete files on
 * overwrite, cancel or delete. Most suspend commands catch exceptions and return a DownloadResult
 * error with a code and message instead of throwing. startDownload is the entry point and calls
 * resumeDownload. Cancelled rows stay in the table, so a later startDownload for the same URL
 * finds them. The Flow getters map each DAO emission from entities to domain items.
 */
package com.melvolio.core_module.data.repository.download

import android.content.Context
import android.util.Log

import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.core.util.download2.DownloadResultFactory
import com.melvolio.core_module.core.util.download2.StorageHelper
import com.melvolio.core_module.core.util.download2.extractFileName
import com.melvolio.core_module.core.util.download2.md5Hash
import com.melvolio.core_module.data.local.database.dao.DownloadDao
import com.melvolio.core_module.data.local.database.entity.toDomain
import com.melvolio.core_module.data.local.database.entity.toEntity
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadRequest
import com.melvolio.core_module.domain.model.download.DownloadStatus
import com.melvolio.core_module.domain.repository.DownloadRepository

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implementation of DownloadRepository
 */
class DownloadRepositoryImpl(
    private val context: Context,
    private val downloadDao: DownloadDao,
    private val storageHelper: StorageHelper
) : DownloadRepository {

    /**
     * Returns the new QUEUED item, or an existing entry for the same URL. Example: a FAILED entry
     * whose resume returns an error loses its file and row and is recreated; a DOWNLOADING entry
     * whose resume fails is returned unchanged.
     */
    override suspend fun startDownload(request: DownloadRequest): DownloadResult<DownloadItem> {
        return try {
            // A URL maps to at most one live entry because the id is md5Hash(request.url); a
            // repeated request either replaces a completed entry (or a cancelled or failed one that
            // cannot resume) or hands back the existing one.
            val existingDownload = downloadDao.getDownloadByUrl(request.url)
            Log.d("DownloadRepositoryImpl", "Existing download: $existingDownload")
            Log.d("DownloadRepositoryImpl", "Request: $request")
            Log.d("DownloadRepositoryImpl", "Request URL: ${request.url}")

            // The existing entity is read before any change, so the item handed back at the return
            // below still shows its status from before resumeDownload ran.
            if (existingDownload != null) {
                if (existingDownload.status == DownloadStatus.COMPLETED) {
                    Log.d("DownloadRepositoryImpl", "Overwriting completed file.")
                    // The file is deleted before the row, and the row is gone before the insert
                    // below writes a new row under the same md5Hash id.
                    storageHelper.deleteFile(existingDownload.filePath)
                    downloadDao.deleteById(existingDownload.id)
                } else {
                    Log.d("DownloadRepositoryImpl", "Resuming the pending downloads")
                    // A CANCELLED or FAILED entry that cannot resume is removed with its file and
                    // started fresh below; any other entry is handed back as it is.
                    val resumed = resumeDownload(existingDownload.id)
                    // Success from resumeDownload means the row was set to QUEUED, but the item
                    // returned is the earlier snapshot, so its status may still read PAUSED.
                    if (resumed is DownloadResult.Success ||
                        (existingDownload.status != DownloadStatus.CANCELLED &&
                            existingDownload.status != DownloadStatus.FAILED)
                    ) {
                        return DownloadResultFactory.success(existingDownload.toDomain())
                    }
                    storageHelper.deleteFile(existingDownload.filePath)
                    downloadDao.deleteById(existingDownload.id)
                }
            }

            // With no explicit name, the name comes from the URL, and the subfolder is then chosen
            // from that name when the request gives none.
            val fileName = request.fileName ?: extractFileName(request.url)
            val subFolder = request.subFolder ?: storageHelper.autoDetectSubFolder(fileName)
            val (file, relativePath) = storageHelper.createDownloadFile(
                fileName, request.moduleName, subFolder
            )

            // The check asks for a fixed 10L * 1024 * 1024 = 10,485,760 bytes, whatever the file's
            // real size. It runs after createDownloadFile, so a failure here returns an error with
            // no row inserted.
            if (!storageHelper.hasEnoughSpace(10L * 1024 * 1024)) {
                return DownloadResultFactory.error(
                    1007,
                    "Insufficient storage space"
                )
            }

            val downloadId = md5Hash(request.url)
            val downloadItem = DownloadItem(
                id = downloadId,
                url = request.url,
                relativePath = relativePath,
                fileName = fileName,
                filePath = file.absolutePath,
                moduleName = request.moduleName,
                subFolder = subFolder,
                status = DownloadStatus.QUEUED,
                createdAt = Date(),
                updatedAt = Date(),
                metadata = request.metadata
            )

            // The row is written only after the file is created and the space check passes. The
            // returned item is the same object that was converted for the insert.
            downloadDao.insert(downloadItem.toEntity())
            DownloadResultFactory.success(downloadItem)

        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to start download: ${e.message}", e)
        }
    }


    /**
     * Requests run one after another in list order. The result is Success even if every request
     * fails, and an empty request list gives an empty list. The output can be shorter than the
     * input and carries no record of which requests were dropped.
     */
    override suspend fun startBatchDownload(requests: List<DownloadRequest>): DownloadResult<List<DownloadItem>> {
        return try {
            val results = mutableListOf<DownloadItem>()
            requests.forEach { request ->
                // Failed requests are skipped; only successful items are collected
                when (val result = startDownload(request)) {
                    is DownloadResult.Success -> results.add(result.data)
                    else -> { }
                }
            }
            DownloadResultFactory.success(results)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to start batch download: ${e.message}", e)
        }
    }

    override suspend fun pauseDownload(downloadId: String): DownloadResult<Unit> {
        return try {
            val download = downloadDao.getDownloadByIdOnce(downloadId)
                ?: return DownloadResultFactory.error(1004, "Download not found")
            
            // The pause rule lives in the domain model's canPause. A refused pause returns code
            // 1006, the same code used for caught exceptions.
            if (!download.toDomain().canPause) {
                return DownloadResultFactory.error(1006, "Download cannot be paused in current state")
            }
            
            // Only the status changes; progress and the file on disk are kept.
            downloadDao.updateStatus(downloadId, DownloadStatus.PAUSED)
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to pause download: ${e.message}", e)
        }
    }

    /**
     * Moves a resumable entry back to QUEUED and keeps its stored progress, unlike retryDownload,
     * which also zeroes progress. startDownload relies on the error result here to decide whether
     * to discard a cancelled or failed entry.
     */
    override suspend fun resumeDownload(downloadId: String): DownloadResult<Unit> {
        return try {
            Log.d("DownloadRepositoryImpl", "Resuming download with ID: $downloadId")
            Log.d("DownloadRepositoryImpl", "Download DAO: ${downloadDao}")
            Log.d("DownloadRepositoryImpl", "Download ID: $downloadId")
            val downloadItem = downloadDao.getDownloadByIdOnce(downloadId)
            Log.d("DownloadRepositoryImpl", "Download URL: ${downloadItem?.url}")
            // This second read is the one checked for null; the first read only feeds the log line
            // above.
            val download = downloadDao.getDownloadByIdOnce(downloadId)
                ?: return DownloadResultFactory.error(1004, "Download not found")
            
            if (!download.toDomain().canResume) {
                Log.d("DownloadRepositoryImpl", "Download cannot be resumed in current state")
                return DownloadResultFactory.error(1006, "Download cannot be resumed in current state")
            }
            Log.d("DownloadRepositoryImpl", "Download can be resumed")
            
            downloadDao.updateStatus(downloadId, DownloadStatus.QUEUED)
            Log.d("DownloadRepositoryImpl", "Download status updated to QUEUED")

            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to resume download: ${e.message}", e)
        }
    }

    override suspend fun cancelDownload(downloadId: String): DownloadResult<Unit> {
        return try {
            val download = downloadDao.getDownloadByIdOnce(downloadId)
                ?: return DownloadResultFactory.error(1004, "Download not found")
            
            // The status is written before the file is deleted. If deleteFile throws, the row
            // stays CANCELLED and the caller still gets an error.
            downloadDao.updateStatus(downloadId, DownloadStatus.CANCELLED)
            // The row is kept after cancel, so a later startDownload with the same URL finds it
            // and tries the resume path before starting fresh.
            storageHelper.deleteFile(download.filePath)
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to cancel download: ${e.message}", e)
        }
    }

    override suspend fun retryDownload(downloadId: String): DownloadResult<Unit> {
        return try {
            val download = downloadDao.getDownloadByIdOnce(downloadId)
                ?: return DownloadResultFactory.error(1004, "Download not found")
            
            // The retry rule comes from the domain model's canRetry. A refused retry leaves status
            // and progress untouched.
            if (!download.toDomain().canRetry) {
                return DownloadResultFactory.error(1006, "Download cannot be retried in current state")
            }
            
            downloadDao.updateStatus(downloadId, DownloadStatus.QUEUED)
            // Progress is reset to 0 bytes and 0 percent, so a retried entry starts again from the
            // beginning.
            downloadDao.updateProgress(downloadId, 0L, 0)
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to retry download: ${e.message}", e)
        }
    }

    override suspend fun deleteDownload(downloadId: String): DownloadResult<Unit> {
        return try {
            val download = downloadDao.getDownloadByIdOnce(downloadId)
                ?: return DownloadResultFactory.error(1004, "Download not found")
            
            // The file goes first. If deleteFile throws, the row remains and the error is
            // returned, so the call can be repeated.
            storageHelper.deleteFile(download.filePath)
            downloadDao.deleteById(downloadId)
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to delete download: ${e.message}", e)
        }
    }

    /**
     * Every row the DAO reports as active is set to PAUSED, one update at a time with no canPause
     * check. A failure partway leaves the earlier rows paused.
     */
    override suspend fun pauseAllDownloads(): DownloadResult<Unit> {
        return try {
            val activeDownloads = downloadDao.getActiveDownloads()
            activeDownloads.forEach { download ->
                downloadDao.updateStatus(download.id, DownloadStatus.PAUSED)
            }
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to pause all downloads: ${e.message}", e)
        }
    }

    override suspend fun resumeAllDownloads(): DownloadResult<Unit> {
        return try {
            // Int.MAX_VALUE as the limit fetches every PAUSED row. Each is set to QUEUED with no
            // canResume check and with progress kept.
            val pausedDownloads = downloadDao.getDownloadsByStatusLimit(DownloadStatus.PAUSED, Int.MAX_VALUE)
            pausedDownloads.forEach { download ->
                downloadDao.updateStatus(download.id, DownloadStatus.QUEUED)
            }
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to resume all downloads: ${e.message}", e)
        }
    }

    override suspend fun cancelAllDownloads(): DownloadResult<Unit> {
        return try {
            // Same effect as cancelDownload applied to each active row, and the rows are kept. An
            // exception on one row stops the loop, leaving the earlier rows cancelled.
            val activeDownloads = downloadDao.getActiveDownloads()
            activeDownloads.forEach { download ->
                downloadDao.updateStatus(download.id, DownloadStatus.CANCELLED)
                storageHelper.deleteFile(download.filePath)
            }
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to cancel all downloads: ${e.message}", e)
        }
    }

    override fun getDownloadById(downloadId: String): Flow<DownloadItem?> {
        // A missing row emits null rather than ending the flow.
        return downloadDao.getDownloadById(downloadId).map { it?.toDomain() }
    }

    override fun getAllDownloads(): Flow<List<DownloadItem>> {
        return downloadDao.getAllDownloads().map { downloads -> downloads.map { it.toDomain() } }
    }

    override fun getDownloadsByStatus(status: DownloadStatus): Flow<List<DownloadItem>> {
        return downloadDao.getDownloadsByStatus(status).map { downloads -> downloads.map { it.toDomain() } }
    }

    override fun getDownloadsByModule(moduleName: String): Flow<List<DownloadItem>> {
        return downloadDao.getDownloadsByModule(moduleName).map { downloads -> downloads.map { it.toDomain() } }
    }

    override fun getActiveDownloads(): Flow<List<DownloadItem>> {
        // Active here means exactly DOWNLOADING or QUEUED; PAUSED entries are left out.
        return downloadDao.getDownloadsByStatuses(listOf(DownloadStatus.DOWNLOADING, DownloadStatus.QUEUED))
            .map { downloads -> downloads.map { it.toDomain() } }
    }

    /**
     * Writes the values as given, with no check that the row exists or that progress is in range.
     */
    override suspend fun updateProgress(downloadId: String, downloadedSize: Long, progress: Int): DownloadResult<Unit> {
        return try {
            downloadDao.updateProgress(downloadId, downloadedSize, progress)
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to update progress: ${e.message}", e)
        }
    }

    /**
     * Sets any status directly, bypassing the canPause, canResume and canRetry checks used by the
     * commands above.
     */
    override suspend fun updateStatus(downloadId: String, status: DownloadStatus): DownloadResult<Unit> {
        return try {
            downloadDao.updateStatus(downloadId, status)
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to update status: ${e.message}", e)
        }
    }

    /**
     * Marks the entry FAILED and raises its retry count by one from the stored value. For example,
     * a stored count of 2 is written as 3 along with the message.
     */
    override suspend fun updateError(downloadId: String, errorMessage: String): DownloadResult<Unit> {
        return try {
            val download = downloadDao.getDownloadByIdOnce(downloadId)
                ?: return DownloadResultFactory.error(1004, "Download not found")
            
            val newRetryCount = download.retryCount + 1
            downloadDao.updateError(downloadId, DownloadStatus.FAILED, errorMessage, newRetryCount)
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to update error: ${e.message}", e)
        }
    }

    override suspend fun markAsCompleted(downloadId: String): DownloadResult<Unit> {
        return try {
            // The status is passed explicitly to the DAO's completion update rather than through
            // updateStatus.
            downloadDao.updateCompleted(downloadId, DownloadStatus.COMPLETED)
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to mark as completed: ${e.message}", e)
        }
    }

    /**
     * Unlike the commands above, this has no try/catch, so a DAO exception reaches the caller.
     */
    override suspend fun getActiveDownloadCount(): Int {
        return downloadDao.getActiveDownloadCount()
    }

    /**
     * True for any row with this URL, whatever its status, including CANCELLED and FAILED.
     */
    override suspend fun downloadExists(url: String): Boolean {
        return downloadDao.getDownloadByUrl(url) != null
    }

    /**
     * Not part of the repository interface; gives a single read of the current row instead of a
     * Flow, or null if there is no row.
     */
    suspend fun getDownloadByIdOnce(id: String): DownloadItem? {
        return downloadDao.getDownloadByIdOnce(id)?.toDomain()
    }

    override suspend fun cleanupOldDownloads(daysOld: Int): DownloadResult<Unit> {
        return try {
            // No entries are removed here; the flow below is never collected
            System.currentTimeMillis()
            downloadDao.getAllDownloads()
            DownloadResultFactory.success(Unit)
        } catch (e: Exception) {
            DownloadResultFactory.error(1006, "Failed to cleanup old downloads: ${e.message}", e)
        }
    }
}
