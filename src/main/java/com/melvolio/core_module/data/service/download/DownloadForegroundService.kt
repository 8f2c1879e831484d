/*
 * Runs the download queue as a foreground service. Each incoming intent is routed by its action to
 * a per-item or bulk operation, and each operation runs as a coroutine on an IO scope that lives
 * as long as the service. A long-lived collector watches the repository's active downloads,
 * refreshes the summary notification and enqueues DownloadWorker jobs for queued items up to the
 * configured parallel limit. Each job is unique work named "download_<id>", so pausing and
 * cancelling are done by cancelling work by tag and then updating the repository. A
 * condition-monitor callback pauses running items or resumes all of them, and DownloadManager
 * completion broadcasts are matched against a map of system download ids.
 */
package com.melvolio.core_module.data.service.download

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.melvolio.core_module.core.util.download2.StorageHelper
import com.melvolio.core_module.data.local.database.AppDatabase
import com.melvolio.core_module.data.local.preferences.DownloadPreferences
import com.melvolio.core_module.data.repository.download.DownloadRepositoryImpl
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull

/**
 * Foreground service that manages the download queue
 * Coordinates WorkManager tasks and manages DownloadManager for system downloads
 */
class DownloadForegroundService : Service() {

    /**
     * All of these are assigned in onCreate, so every handler below relies on onCreate having run
     * first.
     */
    private lateinit var repository: DownloadRepositoryImpl
    private lateinit var preferences: DownloadPreferences
    private lateinit var notificationManager: DownloadNotificationManager
    private lateinit var downloadManager: DownloadManager
    private lateinit var conditionMonitor: DownloadConditionMonitor

    /**
     * Every launch in this class is a child of this single Job, so cancelling the scope in
     * onDestroy also cancels pending operations and the queue collector.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + Job())


    // Track active system download IDs
    private val systemDownloadIds = mutableMapOf<String, Long>()

    private val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Falls back to -1 when the intent or the extra is missing, and such broadcasts are
            // ignored.
            val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1
            if (downloadId != -1L) {
                handleDownloadComplete(downloadId)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        val database = AppDatabase.getInstance(this)
        val storageHelper = StorageHelper(this)

        repository = DownloadRepositoryImpl(
            context = this,
            downloadDao = database.downloadDao(),
            storageHelper = storageHelper
        )

        preferences = DownloadPreferences(this)
        notificationManager = DownloadNotificationManager(this)
        downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The callback gets a pause flag and a reason string, which is shown to the user when
        // pausing.
        conditionMonitor = DownloadConditionMonitor(this, serviceScope) { shouldPause, reason ->
            handleConditionChange(shouldPause, reason)
        }


        // Register download complete receiver for all Android versions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the receiver is registered as not exported, so only the system
            // or this app can deliver to it.
            registerReceiver(
                downloadCompleteReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            // For Android 12 and below, don't specify the export flag
            registerReceiver(
                downloadCompleteReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        // The channel is created before startForeground because on API 26+ a notification needs an
        // existing channel; the summary starts at zero active and zero queued.
        createNotificationChannel()
        startForeground(NOTIFICATION_ID, notificationManager.createSummaryNotification(0, 0))

        conditionMonitor.startMonitoring()
        startQueueProcessor()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { handleIntent(it) }
        // START_STICKY lets the system recreate the service after it is killed, and it may then
        // pass a null intent, which is why handleIntent is only called for non-null intents.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun handleIntent(intent: Intent) {
        // Unknown actions are ignored, and per-item actions do nothing when the download id extra
        // is missing.
        when (intent.action) {
            ACTION_START_DOWNLOAD -> {
                intent.getStringExtra(EXTRA_DOWNLOAD_ID)?.let { startDownloadWork(it) }
            }

            ACTION_PAUSE_DOWNLOAD -> {
                intent.getStringExtra(EXTRA_DOWNLOAD_ID)?.let { pauseDownload(it) }
            }

            ACTION_RESUME_DOWNLOAD -> {
                intent.getStringExtra(EXTRA_DOWNLOAD_ID)?.let { resumeDownload(it) }
            }

            ACTION_CANCEL_DOWNLOAD -> {
                intent.getStringExtra(EXTRA_DOWNLOAD_ID)?.let { cancelDownload(it) }
            }

            ACTION_PAUSE_ALL -> {
                pauseAllDownloads()
            }

            ACTION_RESUME_ALL -> {
                resumeAllDownloads()
            }

            ACTION_UPDATE_PROGRESS -> {
                intent.getStringExtra(EXTRA_DOWNLOAD_ID)?.let { id ->
                    val progress = intent.getIntExtra(EXTRA_PROGRESS, 0)
                    val downloaded = intent.getLongExtra(EXTRA_DOWNLOADED, 0)
                    val total = intent.getLongExtra(EXTRA_TOTAL, 0)
                    updateProgress(id, progress, downloaded, total)
                }
            }
        }
    }

    /**
     * When pausing, only one snapshot of the active list is taken, and only DOWNLOADING items are
     * paused, so queued items stay queued. When conditions recover, resuming happens only if the
     * auto-resume-on-Wi-Fi preference is set.
     */
    private fun handleConditionChange(shouldPause: Boolean, reason: String) {
        serviceScope.launch {
            if (shouldPause) {
                val activeDownloads = repository.getActiveDownloads().firstOrNull() ?: return@launch
                activeDownloads.forEach { item ->
                    if (item.status == DownloadStatus.DOWNLOADING) {
                        pauseDownload(item.id)
                    }
                }
                notificationManager.showConditionNotification(reason)
            } else {
                if (preferences.isAutoResumeOnWifi()) {
                    resumeAllDownloads()
                }
            }
        }
    }

    /**
     * Reacts to every emission of the active-downloads flow. For example, with a limit of 3, one
     * item downloading and four queued, availableSlots is 2 and the first two queued items are
     * started. When the limit is already reached, nothing starts. The conditions check returns
     * before the empty-list check, so the service stops itself only when the list is empty and
     * conditions are suitable.
     */
    private fun startQueueProcessor() {
        serviceScope.launch {
            repository.getActiveDownloads().collect { activeDownloads ->
                val maxConcurrent = preferences.getMaxParallelDownloads()
                val currentDownloading = activeDownloads.filter {
                    it.status == DownloadStatus.DOWNLOADING
                }
                val queuedItems = activeDownloads.filter {
                    it.status == DownloadStatus.QUEUED
                }

                notificationManager.updateSummaryNotification(
                    activeCount = currentDownloading.size,
                    queuedCount = queuedItems.size
                )

                if (!conditionMonitor.areConditionsSuitable()) {
                    return@collect
                }

                val availableSlots = maxConcurrent - currentDownloading.size

                if (availableSlots > 0) {
                    // An item can still be QUEUED on later emissions after its work has been
                    // enqueued, and the KEEP policy in startDownloadWork stops such repeat calls
                    // from adding duplicate jobs.
                    queuedItems.take(availableSlots).forEach { item ->
                        startDownloadWork(item.id)
                    }
                }

                if (activeDownloads.isEmpty()) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
            }
        }
    }

    /**
     * Does nothing if the item no longer exists or conditions are unsuitable, and the caller gets
     * no signal either way.
     */
    private fun startDownloadWork(downloadId: String) {
        serviceScope.launch {
            val downloadItem = repository.getDownloadById(downloadId).firstOrNull()
                ?: return@launch

            if (!conditionMonitor.areConditionsSuitable()) return@launch

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(
                    if (preferences.isWifiOnly()) {
                        NetworkType.UNMETERED
                    } else {
                        NetworkType.CONNECTED
                    }
                )
                .build()

            val inputData = Data.Builder()
                .apply {
                    // These keys are the input contract for DownloadWorker.
                    listOf(
                        "download_id" to downloadId,
                        "url" to downloadItem.url,
                        "file_name" to downloadItem.fileName,
                        "module_name" to downloadItem.moduleName,
                        "sub_folder" to downloadItem.subFolder
                    ).forEach { (key, value) -> put(key, value) }
                }
                .build()

            val workRequest = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag(WORK_TAG_DOWNLOAD)
                .addTag("download_$downloadId")
                .build()

            WorkManager.getInstance(this@DownloadForegroundService)
                .enqueueUniqueWork(
                    "download_$downloadId",
                    ExistingWorkPolicy.KEEP,
                    workRequest
                )

            notificationManager.showDownloadNotification(downloadItem)
        }
    }

    /**
     * Work is cancelled and the system download removed before the repository marks the item
     * paused, and the item is then re-read so the notification shows the stored state.
     */
    private fun pauseDownload(downloadId: String) {
        serviceScope.launch {
            WorkManager.getInstance(this@DownloadForegroundService)
                .cancelAllWorkByTag("download_$downloadId")

            systemDownloadIds[downloadId]?.let { systemId ->
                downloadManager.remove(systemId)
                systemDownloadIds.remove(downloadId)
            }

            repository.pauseDownload(downloadId)

            val item = repository.getDownloadById(downloadId).firstOrNull()
            item?.let { notificationManager.updateDownloadNotification(it) }
        }
    }

    private fun resumeDownload(downloadId: String) {
        serviceScope.launch {
            // Updates the stored state first, then starts work; startDownloadWork launches its own
            // coroutine and still applies the conditions check.
            repository.resumeDownload(downloadId)
            startDownloadWork(downloadId)
        }
    }

    private fun cancelDownload(downloadId: String) {
        serviceScope.launch {
            WorkManager.getInstance(this@DownloadForegroundService)
                .cancelAllWorkByTag("download_$downloadId")

            systemDownloadIds[downloadId]?.let { systemId ->
                downloadManager.remove(systemId)
                systemDownloadIds.remove(downloadId)
            }

            repository.cancelDownload(downloadId)
            // The notification is addressed by the hashCode of the download id string.
            notificationManager.cancelNotification(downloadId.hashCode())
        }
    }

    private fun pauseAllDownloads() {
        serviceScope.launch {
            // Only the stored state and running jobs change here; nothing is re-queued.
            repository.pauseAllDownloads()

            WorkManager.getInstance(this@DownloadForegroundService)
                .cancelAllWorkByTag(WORK_TAG_DOWNLOAD)

            systemDownloadIds.values.forEach { systemId ->
                downloadManager.remove(systemId)
            }
            systemDownloadIds.clear()
        }
    }

    private fun resumeAllDownloads() {
        serviceScope.launch {
            // Starts no work itself; starting jobs is left to the queue processor when the
            // active-downloads flow emits again.
            repository.resumeAllDownloads()
        }
    }

    /**
     * Only the notification reflects these values; the item is copied and the repository is not
     * written.
     */
    private fun updateProgress(downloadId: String, progress: Int, downloaded: Long, total: Long) {
        serviceScope.launch {
            val item = repository.getDownloadById(downloadId).firstOrNull() ?: return@launch
            notificationManager.updateDownloadProgress(
                item.copy(
                    fileSize = total,
                    downloadedSize = downloaded,
                    progress = progress
                )
            )
        }
    }

    private fun handleDownloadComplete(systemDownloadId: Long) {
        serviceScope.launch {
            // Reverse lookup by value, so broadcasts for DownloadManager ids not in the map are
            // ignored.
            val downloadId = systemDownloadIds.entries
                .firstOrNull { it.value == systemDownloadId }
                ?.key ?: return@launch

            systemDownloadIds.remove(downloadId)

            val item = repository.getDownloadById(downloadId).firstOrNull()
            item?.let {
                // Marks the item completed in the notification only, through a copy; the stored
                // status is not changed here.
                notificationManager.updateDownloadNotification(
                    it.copy(status = DownloadStatus.COMPLETED)
                )
            }
        }
    }

    private fun createNotificationChannel() {
        // Below API 26 notifications have no channels, so nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "download_channel",
                "Downloads",
                NotificationManager.IMPORTANCE_LOW
            ).apply {
                description = "Download notifications"
                setShowBadge(false)
            }

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver must be unregistered here because it was registered in onCreate, and
        // cancelling the scope ends the queue collector and any in-flight operations.
        conditionMonitor.stopMonitoring()
        unregisterReceiver(downloadCompleteReceiver)
        serviceScope.cancel()
    }

    companion object {
        const val ACTION_START_DOWNLOAD = "ACTION_START_DOWNLOAD"
        const val ACTION_PAUSE_DOWNLOAD = "ACTION_PAUSE_DOWNLOAD"
        const val ACTION_RESUME_DOWNLOAD = "ACTION_RESUME_DOWNLOAD"
        const val ACTION_CANCEL_DOWNLOAD = "ACTION_CANCEL_DOWNLOAD"
        const val ACTION_PAUSE_ALL = "ACTION_PAUSE_ALL"
        const val ACTION_RESUME_ALL = "ACTION_RESUME_ALL"
        /**
         * Action and extra keys shared with callers that build intents for onStartCommand;
         * EXTRA_DOWNLOAD_ID matches the "download_id" key passed to the worker.
         */
        const val ACTION_UPDATE_PROGRESS = "UPDATE_PROGRESS"

        const val EXTRA_DOWNLOAD_ID = "download_id"
        const val EXTRA_PROGRESS = "progress"
        const val EXTRA_DOWNLOADED = "downloaded"
        const val EXTRA_TOTAL = "total"

        /**
         * Id of the foreground summary notification, which is kept separate from per-item
         * notifications.
         */
        private const val NOTIFICATION_ID = 1001
        private const val WORK_TAG_DOWNLOAD = "download_work"
    }
}
