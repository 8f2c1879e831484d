/*
 * Starts several downloads in one call by passing the whole request list to the repository and
 * returning its DownloadResult, which wraps one DownloadItem list.
 */
package com.melvolio.core_module.domain.use_case.download

import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadRequest
import com.melvolio.core_module.domain.repository.DownloadRepository

/**
 * Use case for starting multiple downloads
 */
class BatchDownloadUseCase(private val repository: DownloadRepository) {
    suspend operator fun invoke(requests: List<DownloadRequest>): DownloadResult<List<DownloadItem>> {
        return repository.startBatchDownload(requests)
    }
}
