/*
 * Starts one download from a request through the repository; unlike the pause, resume and cancel
 * use cases, its DownloadResult wraps the created DownloadItem.
 */
package com.melvolio.core_module.domain.use_case.download

import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadRequest
import com.melvolio.core_module.domain.repository.DownloadRepository

/**
 * Use case for starting a download
 */
class StartDownloadUseCase(private val repository: DownloadRepository) {
    suspend operator fun invoke(request: DownloadRequest): DownloadResult<DownloadItem> {
        return repository.startDownload(request)
    }
}
