/*
 * Connects a download screen to the shared download manager and the device condition checker,
 * exposing one combined UI state plus the list of downloads matching an optional status filter. On
 * creation it starts two collectors: one joins the manager's download list with the filter and
 * derives statistics, and the other copies four preference flows into the UI state. Each action
 * launches a coroutine in viewModelScope, calls the manager and passes the returned DownloadResult
 * to handleResult, which sets the loading flag and messages. Preference setters write only to the
 * manager's preferences, so the UI sees a change when the observed flows emit it.
 */
package com.melvolio.dua.presentation.screen.download

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvolio.core_module.core.util.download2.DownloadConditionHelper
import com.melvolio.core_module.core.util.download2.DownloadManager
import com.melvolio.core_module.core.util.download2.DownloadResult
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadRequest
import com.melvolio.core_module.domain.model.download.DownloadStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for download management
 */
class DownloadViewModel(context: Context) : ViewModel() {

    /**
     * All actions, flows and preference reads and writes go through this one manager instance, so
     * the preference object it holds is both written by the update functions and observed by
     * observePreferences.
     */
    private val downloadManager = DownloadManager(context)
    private val conditionHelper = DownloadConditionHelper(context)

    // UI State
    private val _uiState = MutableStateFlow(DownloadUiState())
    val uiState: StateFlow<DownloadUiState> = _uiState.asStateFlow()

    // Downloads matching the current filter
    private val _downloads = MutableStateFlow<List<DownloadItem>>(emptyList())
    val downloads: StateFlow<List<DownloadItem>> = _downloads.asStateFlow()

    // Current status filter
    private val _filterStatus = MutableStateFlow<DownloadStatus?>(null)
    val filterStatus: StateFlow<DownloadStatus?> = _filterStatus.asStateFlow()

    /**
     * Both collectors start here, so the statistics and the mirrored preferences fill uiState
     * before any UI call.
     */
    init {
        // Observe all downloads
        observeDownloads()
        // Observe preferences
        observePreferences()
    }

    private fun observeDownloads() {
        viewModelScope.launch {
            // combine emits again when either the manager's list or the filter changes. Changing
            // the filter re-filters the latest list without asking the manager again. A null
            // filter passes the list through unchanged. For example, with filter PAUSED and five
            // items of which two are paused, two items are emitted. catch only records the error
            // message, and the combined flow then completes.
            combine(
                downloadManager.getAllDownloads(),
                _filterStatus
            ) { downloads, filter ->
                filter?.let { status ->
                    downloads.filter { it.status == status }
                } ?: downloads
            }.catch { error ->
                _uiState.update { it.copy(errorMessage = error.message) }
            }.collect { filteredDownloads ->
                _downloads.value = filteredDownloads
                // Statistics come from the filtered list, so they follow the filter. With filter
                // COMPLETED, the downloading, queued, paused and failed counts are all zero.
                updateStatistics(filteredDownloads)
            }
        }
    }

    private fun observePreferences() {
        viewModelScope.launch {
            // The combine lambda does the state update itself and returns Unit. The empty collect
            // exists only to keep the flow running in viewModelScope.
            combine(
                downloadManager.preferences.maxParallelDownloads,
                downloadManager.preferences.wifiOnly,
                downloadManager.preferences.pauseOnLowBattery,
                downloadManager.preferences.autoRetryEnabled
            ) { parallel, wifi, battery, autoRetry ->
                _uiState.update { state ->
                    state.copy(
                        maxParallelDownloads = parallel,
                        wifiOnly = wifi,
                        pauseOnLowBattery = battery,
                        autoRetryEnabled = autoRetry
                    )
                }
            }.collect { }
        }
    }

    /**
     * totalBytesDownloaded sums fileSize over COMPLETED items only. activeDownloads counts items
     * that are downloading or QUEUED. For example, items completed with 100 bytes, completed with
     * 50 bytes, and one downloading give total 3, completed 2, totalBytesDownloaded 150 and
     * activeDownloads 1.
     */
    private fun updateStatistics(downloads: List<DownloadItem>) {
        val stats = DownloadStatistics(
            total = downloads.size,
            downloading = downloads.count { it.status == DownloadStatus.DOWNLOADING },
            queued = downloads.count { it.status == DownloadStatus.QUEUED },
            paused = downloads.count { it.status == DownloadStatus.PAUSED },
            completed = downloads.count { it.status == DownloadStatus.COMPLETED },
            failed = downloads.count { it.status == DownloadStatus.FAILED },
            totalBytesDownloaded = downloads
                .filter { it.status == DownloadStatus.COMPLETED }
                .sumOf { it.fileSize },
            activeDownloads = downloads.count { it.isDownloading || it.status == DownloadStatus.QUEUED }
        )
        _uiState.update { it.copy(statistics = stats) }
    }

    /**
     * Start a new download
     */
    fun startDownload(
        url: String,
        fileName: String? = null,
        metadata: Map<String, String> = emptyMap()
    ) {
        viewModelScope.launch {
            // The loading flag is raised and any earlier error is cleared before the request. Only
            // handleResult lowers the flag again.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            // Every single download started here carries the module name "dua". Batch requests
            // keep whatever module name the caller set.
            val request = DownloadRequest(
                url = url,
                fileName = fileName,
                moduleName = "dua",
                metadata = metadata
            )
            val result = downloadManager.startDownload(request)

            Log.d("DownloadViewModel", "Download result: $result")
            Log.d("DownloadViewModel", "Download request: $request")
            Log.d("DownloadViewModel", "Download URL: ${request.url}")
            Log.d("DownloadViewModel", "Download file name: ${request.fileName}")
            Log.d("DownloadViewModel", "Download module name: ${request.moduleName}")
            Log.d("DownloadViewModel", "Download metadata: ${request.metadata}")
            
            handleResult(result, "Download started successfully")
        }
    }

    /**
     * Start batch download
     */
    fun startBatchDownload(requests: List<DownloadRequest>) {
        viewModelScope.launch {
            // Same loading and error handling as startDownload. The requests list goes to the
            // manager unchanged.
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }

            val result = downloadManager.startBatchDownload(requests)
            handleResult(result, "Batch download started successfully")
        }
    }

    /**
     * Pause a download
     */
    fun pauseDownload(downloadId: String) {
        viewModelScope.launch {
            val result = downloadManager.pauseDownload(downloadId)
            handleResult(result, "Download paused")
        }
    }

    /**
     * Resume a download
     */
    fun resumeDownload(downloadId: String) {
        viewModelScope.launch {
            val result = downloadManager.resumeDownload(downloadId)
            handleResult(result, "Download resumed")
        }
    }

    /**
     * Cancel a download
     */
    fun cancelDownload(downloadId: String) {
        viewModelScope.launch {
            val result = downloadManager.cancelDownload(downloadId)
            handleResult(result, "Download cancelled")
        }
    }

    /**
     * Retry a download
     */
    fun retryDownload(downloadId: String) {
        viewModelScope.launch {
            val result = downloadManager.retryDownload(downloadId)
            handleResult(result, "Download retry initiated")
        }
    }

    /**
     * Delete a download
     */
    fun deleteDownload(downloadId: String) {
        viewModelScope.launch {
            val result = downloadManager.deleteDownload(downloadId)
            handleResult(result, "Download deleted")
        }
    }

    /**
     * Pause all downloads
     */
    fun pauseAllDownloads() {
        viewModelScope.launch {
            val result = downloadManager.pauseAllDownloads()
            handleResult(result, "All downloads paused")
        }
    }

    /**
     * Resume all downloads
     */
    fun resumeAllDownloads() {
        viewModelScope.launch {
            val result = downloadManager.resumeAllDownloads()
            handleResult(result, "All downloads resumed")
        }
    }

    /**
     * Filter downloads by status
     */
    fun setFilter(status: DownloadStatus?) {
        // Assigning a new value makes the combine in observeDownloads recompute the filtered list
        // and the statistics. Assigning the same value does not emit again, because StateFlow
        // ignores equal values.
        _filterStatus.value = status
    }

    /**
     * Clear filter
     */
    fun clearFilter() {
        _filterStatus.value = null
    }

    /**
     * Update maximum parallel downloads
     */
    fun updateMaxParallelDownloads(count: Int) {
        // This and the setters below write straight to the preferences. uiState changes only
        // through the four flows collected in observePreferences.
        downloadManager.preferences.setMaxParallelDownloads(count)
    }

    /**
     * Update WiFi only setting
     */
    fun updateWifiOnly(enabled: Boolean) {
        downloadManager.preferences.setWifiOnly(enabled)
    }

    /**
     * Update pause on low battery setting
     */
    fun updatePauseOnLowBattery(enabled: Boolean) {
        downloadManager.preferences.setPauseOnLowBattery(enabled)
    }

    /**
     * Update auto retry setting
     */
    fun updateAutoRetry(enabled: Boolean) {
        downloadManager.preferences.setAutoRetryEnabled(enabled)
    }

    /**
     * Update low battery threshold
     */
    fun updateLowBatteryThreshold(threshold: Int) {
        // The low battery threshold is not among the observed flows, so uiState never mirrors it.
        // It is read only when checkDownloadConditions runs.
        downloadManager.preferences.setLowBatteryThreshold(threshold)
    }

    /**
     * Check download conditions
     */
    fun checkDownloadConditions() {
        // This reads the current preference values synchronously rather than through the flows and
        // runs on the caller's thread without launching a coroutine. The helper's result fields
        // are then copied into uiState in a single update.
        val result = conditionHelper.checkConditions(
            downloadManager.preferences.isWifiOnly(),
            downloadManager.preferences.isPauseOnLowBattery(),
            downloadManager.preferences.getLowBatteryThreshold()
        )

        _uiState.update {
            it.copy(
                canDownload = result.canDownload,
                conditionIssues = result.issues,
                networkType = result.networkType,
                batteryLevel = result.batteryLevel,
                isCharging = result.isCharging
            )
        }
    }

    /**
     * Success lowers the loading flag, clears the error and sets the given message. Error lowers
     * the flag and stores the error message but leaves any earlier success message in place. Any
     * other result leaves the state untouched, including isLoading.
     */
    private fun <T> handleResult(result: DownloadResult<T>, successMessage: String) {
        when (result) {
            is DownloadResult.Success -> {
                _uiState.update { it.copy(isLoading = false, errorMessage = null, successMessage = successMessage) }
            }
            is DownloadResult.Error -> {
                _uiState.update { it.copy(isLoading = false, errorMessage = result.message) }
            }
            else -> {}
        }
    }

    /**
     * Clear error and success messages
     */
    fun clearMessages() {
        // isLoading is left as it is, so a request still in flight keeps its loading flag.
        _uiState.update { it.copy(errorMessage = null, successMessage = null) }
    }

    /**
     * Get download by ID
     */
    fun getDownloadById(downloadId: String): Flow<DownloadItem?> {
        // This returns the manager's flow directly. It ignores the status filter and does not
        // touch uiState.
        return downloadManager.getDownloadById(downloadId)
    }
}
