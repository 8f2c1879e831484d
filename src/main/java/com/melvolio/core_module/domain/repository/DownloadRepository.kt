/*
 * Declares the contract for starting, controlling, tracking and cleaning up downloads, keyed by a
 * download id string. Commands are suspend functions that return a DownloadResult wrapper. Queries
 * instead return Flows of DownloadItem values that callers collect.
 */
package com.melvolio.core_module.domain.repository

import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadRequest
import com.melvolio.core_module.domain.model.download.DownloadStatus

import kotlinx.coroutines.flow.Flow

interface DownloadRepository {
    
    // Download operations
    suspend fun startDownload(request: DownloadRequest): DownloadResult<DownloadItem>
    /**
     * Batch form of startDownload, with one result wrapping the list of created items.
     */
    suspend fun startBatchDownload(requests: List<DownloadRequest>): DownloadResult<List<DownloadItem>>
    suspend fun pauseDownload(downloadId: String): DownloadResult<Unit>
    suspend fun resumeDownload(downloadId: String): DownloadResult<Unit>
    suspend fun cancelDownload(downloadId: String): DownloadResult<Unit>
    suspend fun retryDownload(downloadId: String): DownloadResult<Unit>
    
    // Batch operations
    suspend fun pauseAllDownloads(): DownloadResult<Unit>
    suspend fun resumeAllDownloads(): DownloadResult<Unit>
    suspend fun cancelAllDownloads(): DownloadResult<Unit>
    
    // Status updates
    suspend fun updateProgress(downloadId: String, downloadedSize: Long, progress: Int): DownloadResult<Unit>
    suspend fun updateStatus(downloadId: String, status: DownloadStatus): DownloadResult<Unit>
    suspend fun updateError(downloadId: String, errorMessage: String): DownloadResult<Unit>
    suspend fun markAsCompleted(downloadId: String): DownloadResult<Unit>
    
    // Queries
    fun getDownloadById(downloadId: String): Flow<DownloadItem?>
    fun getAllDownloads(): Flow<List<DownloadItem>>
    fun getDownloadsByStatus(status: DownloadStatus): Flow<List<DownloadItem>>
    fun getActiveDownloads(): Flow<List<DownloadItem>>
    fun getDownloadsByModule(moduleName: String): Flow<List<DownloadItem>>
    
    // Cleanup operations
    suspend fun deleteDownload(downloadId: String): DownloadResult<Unit>
    /**
     * daysOld is a count of days, and the cutoff rule is left to implementations.
     */
    suspend fun cleanupOldDownloads(daysOld: Int): DownloadResult<Unit>
    
    // Utility operations
    suspend fun getActiveDownloadCount(): Int
    /**
     * Looks downloads up by URL rather than by id, unlike every other call.
     */
    suspend fun downloadExists(url: String): Boolean
}
