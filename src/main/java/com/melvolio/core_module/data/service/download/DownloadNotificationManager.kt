/*
 * Builds and posts download notifications: an ongoing group summary, one notification per download
 * whose icon, text, progress bar and buttons depend on its DownloadStatus, and a standalone notice
 * for paused downloads. The show and update methods rebuild the whole notification through
 * createDownloadNotification and repost it under download.id.hashCode(), so each call replaces the
 * previous one instead of adding another. Action buttons send intents with a download_id extra to
 * DownloadForegroundService, which is how pause, resume, cancel and retry reach the service. Every
 * notification uses the download_channel channel.
 */
package com.melvolio.core_module.data.service.download

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.melvolio.core_module.core.util.download2.toReadableSize
import com.melvolio.core_module.domain.model.download.DownloadItem
import com.melvolio.core_module.domain.model.download.DownloadStatus

/**
 * Keeps no per-download state of its own; the system NotificationManager holds the posted
 * notifications, keyed by the ids described below.
 */
class DownloadNotificationManager(
    private val context: Context
) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Returns the summary without posting it, so a caller can use the Notification object
     * directly; updateSummaryNotification is the path that posts it.
     */
    fun createSummaryNotification(
        activeCount: Int,
        queuedCount: Int
    ): Notification {
        // Active downloads take precedence over queued ones: activeCount 2 with queuedCount 5
        // gives "Downloading 2 files", activeCount 0 with queuedCount 1 gives "1 download queued",
        // and both zero fall through to the generic text.
        val text = when {
            activeCount > 0 -> "Downloading $activeCount ${if (activeCount == 1) "file" else "files"}"
            queuedCount > 0 -> "$queuedCount ${if (queuedCount == 1) "download" else "downloads"} queued"
            else -> "Download service running"
        }

        // setGroupSummary with the shared group key lets the system bundle the per-download
        // notifications under this one, and setOngoing keeps it from being swiped away.
        return NotificationCompat.Builder(context, "download_channel")
            .setContentTitle(text)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setGroup("download_group")
            .setGroupSummary(true)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    fun updateSummaryNotification(activeCount: Int, queuedCount: Int) {
        val notification = createSummaryNotification(activeCount, queuedCount)
        // Id 0 is the fixed slot for the summary, so each call overwrites the earlier summary.
        notificationManager.notify(0, notification)
    }

    fun showDownloadNotification(download: DownloadItem) {
        val notification = createDownloadNotification(download)
        // The id is derived from the download's id string, so the same download always lands in
        // the same slot and later updates overwrite it.
        notificationManager.notify(download.id.hashCode(), notification)
    }

    fun updateDownloadNotification(download: DownloadItem) {
        val notification = createDownloadNotification(download)
        notificationManager.notify(download.id.hashCode(), notification)
    }

    /**
     * Same body as the two methods above; setOnlyAlertOnce in the builder keeps these frequent
     * progress reposts from sounding or vibrating again.
     */
    fun updateDownloadProgress(download: DownloadItem) {
        val notification = createDownloadNotification(download)
        notificationManager.notify(download.id.hashCode(), notification)
    }

    /**
     * Takes the raw notification id: download.id.hashCode() for a download, 0 for the summary, or
     * 99999 for the condition notice.
     */
    fun cancelNotification(notificationId: Int) {
        notificationManager.cancel(notificationId)
    }

    /**
     * A new builder is made on every call, so each status branch must set its own text, progress
     * bar, ongoing flag and actions; nothing carries over from the notification previously posted
     * under the same id.
     */
    private fun createDownloadNotification(download: DownloadItem): Notification {
        val builder = NotificationCompat.Builder(context, "download_channel")
            .setSmallIcon(getNotificationIcon(download.status))
            .setContentTitle(download.fileName)
            .setGroup("download_group")
            .setOnlyAlertOnce(true)

        when (download.status) {
            DownloadStatus.DOWNLOADING -> {
                // Determinate bar out of 100 fed directly with progress, so progress is expected
                // to lie in 0..100; for example, progress 45 shows "45% • <downloaded> / <total>"
                // with sizes formatted by toReadableSize.
                builder
                    .setContentText(
                        "${download.progress}% • ${download.downloadedSize.toReadableSize()} / ${download.fileSize.toReadableSize()}"
                    )
                    .setProgress(100, download.progress, false)
                    .setOngoing(true)
                    .addAction(createPauseAction(download.id))
                    .addAction(createCancelAction(download.id))
            }
            // Indeterminate bar because no transfer has started; Cancel is the only action
            // offered.
            DownloadStatus.QUEUED -> {
                builder
                    .setContentText("Waiting in queue...")
                    .setProgress(100, 0, true)
                    .setOngoing(true)
                    .addAction(createCancelAction(download.id))
            }
            // Not ongoing, so the user can dismiss it; the bar keeps the last progress value and
            // Resume takes the place of Pause.
            DownloadStatus.PAUSED -> {
                builder
                    .setContentText("Paused • ${download.downloadedSize.toReadableSize()} / ${download.fileSize.toReadableSize()}")
                    .setProgress(100, download.progress, false)
                    .setOngoing(false)
                    .addAction(createResumeAction(download.id))
                    .addAction(createCancelAction(download.id))
            }
            // setProgress(0, 0, false) removes the bar, and auto-cancel lets the finished
            // notification clear itself when tapped.
            DownloadStatus.COMPLETED -> {
                builder
                    .setContentText("Download completed • ${download.fileSize.toReadableSize()}")
                    .setProgress(0, 0, false)
                    .setOngoing(false)
                    .setAutoCancel(true)
            }
            // A null errorMessage falls back to "Unknown error"; the Retry button sends the resume
            // action to the service.
            DownloadStatus.FAILED -> {
                builder
                    .setContentText("Download failed: ${download.errorMessage ?: "Unknown error"}")
                    .setProgress(0, 0, false)
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .addAction(createRetryAction(download.id))
            }
            DownloadStatus.CANCELLED -> {
                builder
                    .setContentText("Download cancelled")
                    .setProgress(0, 0, false)
                    .setOngoing(false)
                    .setAutoCancel(true)
            }
            // Indeterminate and ongoing with no actions, so extraction cannot be paused or
            // cancelled from the notification.
            DownloadStatus.EXTRACTING -> {
                builder
                    .setContentText("Extracting...")
                    .setProgress(0, 0, true)
                    .setOngoing(true)
            }
        }

        return builder.build()
    }

    /**
     * This is a when expression over the enum, so it fails to compile if a new status is added
     * without choosing an icon.
     */
    private fun getNotificationIcon(status: DownloadStatus): Int {
        return when (status) {
            DownloadStatus.DOWNLOADING, DownloadStatus.QUEUED -> android.R.drawable.stat_sys_download
            DownloadStatus.PAUSED -> android.R.drawable.ic_media_pause
            DownloadStatus.COMPLETED -> android.R.drawable.stat_sys_download_done
            DownloadStatus.FAILED, DownloadStatus.CANCELLED -> android.R.drawable.stat_notify_error
            DownloadStatus.EXTRACTING -> android.R.drawable.stat_sys_download
        }
    }

    private fun createPauseAction(downloadId: String): NotificationCompat.Action {
        val intent = Intent(context, DownloadForegroundService::class.java).apply {
            action = "ACTION_PAUSE_DOWNLOAD"
            putExtra("download_id", downloadId)
        }
        // The request code is the download id's hash; Pause, Resume and Cancel intents differ in
        // action, so the system keeps them as separate PendingIntents. FLAG_UPDATE_CURRENT
        // refreshes the extras of an existing match, and FLAG_IMMUTABLE stops the receiving side
        // from altering the intent.
        val pendingIntent = PendingIntent.getService(
            context,
            downloadId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Action.Builder(
            android.R.drawable.ic_media_pause,
            "Pause",
            pendingIntent
        ).build()
    }

    private fun createResumeAction(downloadId: String): NotificationCompat.Action {
        val intent = Intent(context, DownloadForegroundService::class.java).apply {
            action = "ACTION_RESUME_DOWNLOAD"
            putExtra("download_id", downloadId)
        }
        val pendingIntent = PendingIntent.getService(
            context,
            downloadId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Action.Builder(
            android.R.drawable.ic_media_play,
            "Resume",
            pendingIntent
        ).build()
    }

    private fun createCancelAction(downloadId: String): NotificationCompat.Action {
        val intent = Intent(context, DownloadForegroundService::class.java).apply {
            action = "ACTION_CANCEL_DOWNLOAD"
            putExtra("download_id", downloadId)
        }
        val pendingIntent = PendingIntent.getService(
            context,
            downloadId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Action.Builder(
            android.R.drawable.ic_delete,
            "Cancel",
            pendingIntent
        ).build()
    }

    // Retry reuses the resume action of the service
    private fun createRetryAction(downloadId: String): NotificationCompat.Action {
        val intent = Intent(context, DownloadForegroundService::class.java).apply {
            action = "ACTION_RESUME_DOWNLOAD"
            putExtra("download_id", downloadId)
        }
        // This uses the same action, extra and request code as createResumeAction, so Retry and
        // Resume resolve to the same PendingIntent.
        val pendingIntent = PendingIntent.getService(
            context,
            downloadId.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Action.Builder(
            android.R.drawable.ic_menu_rotate,
            "Retry",
            pendingIntent
        ).build()
    }

    /**
     * The fixed id 99999 and the absence of a group mean a new reason replaces the earlier notice
     * instead of stacking, and the notice sits apart from the download bundle.
     */
    fun showConditionNotification(reason: String) {
        val notification = NotificationCompat.Builder(context, "download_channel")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle("Downloads Paused")
            .setContentText(reason)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .build()

        notificationManager.notify(99999, notification)
    }
}
