/*
 * Pauses every download with one repository call; the returned DownloadResult carries Unit, so
 * callers learn only the outcome.
 */
package com.melvolio.core_module.domain.use_case.download

import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.domain.repository.DownloadRepository

/**
 * Use case for pausing all downloads
 */
class PauseAllDownloadsUseCase(private val repository: DownloadRepository) {
    suspend operator fun invoke(): DownloadResult<Unit> {
        return repository.pauseAllDownloads()
    }
}
