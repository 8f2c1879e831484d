/*
 * Exposes read-only views of stored downloads as Flows. Each method forwards to the matching
 * repository query with no filtering, mapping or caching of its own, so every rule about status or
 * module lives in the repository.
 */
package com.melvolio.core_module.domain.use_case.download

import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadStatus
import com.melvolio.core_module.domain.repository.DownloadRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case for getting downloads
 */
class GetDownloadsUseCase(private val repository: DownloadRepository) {
    
    fun getAllDownloads(): Flow<List<DownloadItem>> {
        return repository.getAllDownloads()
    }
    
    fun getDownloadsByStatus(status: DownloadStatus): Flow<List<DownloadItem>> {
        return repository.getDownloadsByStatus(status)
    }
    
    fun getDownloadsByModule(moduleName: String): Flow<List<DownloadItem>> {
        return repository.getDownloadsByModule(moduleName)
    }
    
    fun getActiveDownloads(): Flow<List<DownloadItem>> {
        return repository.getActiveDownloads()
    }
    
    /**
     * The element type is nullable, so collectors must handle a null item.
     */
    fun getDownloadById(downloadId: String): Flow<DownloadItem?> {
        return repository.getDownloadById(downloadId)
    }
}
