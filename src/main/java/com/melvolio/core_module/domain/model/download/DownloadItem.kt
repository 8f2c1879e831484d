/*
 * Holds one download's record. Progress, sizes and retry count default to zero, and both
 * timestamps default to the moment of construction.
 */
package com.melvolio.core_module.domain.model.download

import java.util.Date

/**
 * One recorded download and its current state.
 */
data class DownloadItem(
    val id: String,
    val url: String,
    val relativePath: String,
    val fileName: String,
    val filePath: String,
    val moduleName: String,
    val subFolder: String,
    val status: DownloadStatus,
    val progress: Int = 0,
    val downloadedSize: Long = 0L,
    val fileSize: Long = 0L,
    val errorMessage: String? = null,
    val retryCount: Int = 0,
    val createdAt: Date = Date(),
    val updatedAt: Date = Date(),
    val metadata: Map<String, String> = emptyMap()
) {
    val isDownloading: Boolean get() = status == DownloadStatus.DOWNLOADING

    /**
     * Only QUEUED and DOWNLOADING can pause; COMPLETED and EXTRACTING allow none of pause, resume
     * or retry.
     */
    val canPause: Boolean
        get() = status == DownloadStatus.DOWNLOADING || status == DownloadStatus.QUEUED

    /**
     * FAILED counts for both resume and retry; CANCELLED counts only for retry.
     */
    val canResume: Boolean
        get() = status == DownloadStatus.PAUSED || status == DownloadStatus.FAILED

    val canRetry: Boolean
        get() = status == DownloadStatus.FAILED || status == DownloadStatus.CANCELLED
}
