/*
 * Asks the repository to retry the download with the given id and returns its DownloadResult; the
 * download's current status is not checked here first.
 */
package com.melvolio.core_module.domain.use_case.download

import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.domain.repository.DownloadRepository

/**
 * Use case for retrying a failed download
 */
class RetryDownloadUseCase(private val repository: DownloadRepository) {
    suspend operator fun invoke(downloadId: String): DownloadResult<Unit> {
        return repository.retryDownload(downloadId)
    }
}
