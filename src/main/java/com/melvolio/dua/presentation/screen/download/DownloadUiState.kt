package com.melvolio.dua.presentation.screen.download

/**
 * What the download screen shows: the download preferences, the counts of the downloads, whether
 * the device may download now (and why not), and the last message.
 */
data class DownloadUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val statistics: DownloadStatistics = DownloadStatistics(),
    val maxParallelDownloads: Int = 1,
    val wifiOnly: Boolean = false,
    val pauseOnLowBattery: Boolean = false,
    val autoRetryEnabled: Boolean = false,
    val canDownload: Boolean = true,
    val conditionIssues: List<String> = emptyList(),
    val networkType: String = "",
    val batteryLevel: Int = 0,
    val isCharging: Boolean = false,
)

/**
 * The downloads counted by status; totalBytesDownloaded sums the completed files.
 */
data class DownloadStatistics(
    val total: Int = 0,
    val downloading: Int = 0,
    val queued: Int = 0,
    val paused: Int = 0,
    val completed: Int = 0,
    val failed: Int = 0,
    val totalBytesDownloaded: Long = 0L,
    val activeDownloads: Int = 0,
)
