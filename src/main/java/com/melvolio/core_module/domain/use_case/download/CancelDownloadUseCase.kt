/*
 * Cancels one download by id by passing the id straight to the repository and returning its
 * DownloadResult unchanged.
 */
package com.melvolio.core_module.domain.use_case.download

import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.domain.repository.DownloadRepository

/**
 * Use case for cancelling a download
 */
class CancelDownloadUseCase(private val repository: DownloadRepository) {
    suspend operator fun invoke(downloadId: String): DownloadResult<Unit> {
        return repository.cancelDownload(downloadId)
    }
}
