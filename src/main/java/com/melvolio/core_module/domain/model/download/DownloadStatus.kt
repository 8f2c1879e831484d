package com.melvolio.core_module.domain.model.download

/**
 * Life cycle of one download: QUEUED -> DOWNLOADING -> COMPLETED (-> EXTRACTING for archives),
 * with PAUSED, FAILED and CANCELLED as the side states.
 */
enum class DownloadStatus {
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED,
    CANCELLED,
    EXTRACTING
}
