package com.melvolio.media.data.util.download

import com.melvolio.media.data.util.controller.MediaPlayerController
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.usecase.PlayAfterDownloadUseCase
import com.melvolio.media.domain.util.MediaDownloadCallbacks
import com.melvolio.media.domain.util.MediaDownloadHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Bridges [MediaDownloadHandler] (download queue) with
 * [MediaPlayerController] (playback state), tracking a single
 * active download id.
 *
 * Lifecycle:
 * 1. [startDownload] hands the track to the download handler
 * 2. Progress callbacks are forwarded to [MediaPlayerController]
 * 3. On completion the track is handed to [PlayAfterDownloadUseCase]
 * 4. On failure the controller is notified of the error; on cancel its queue is cleared
 */
class MediaDownloadBridge(
    private val downloadHandler: MediaDownloadHandler,
    private val controller: MediaPlayerController,
    private val playAfterDownloadUseCase: PlayAfterDownloadUseCase,
) {
    /**
     * Only one download id is tracked, so starting a second track overwrites this and the first
     * can no longer be cancelled through this class.
     */
    private var activeDownloadTrackId: String? = null
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Requests [track] to be downloaded and played once the file is ready.
     *
     * No-op if a download for the same track is already in progress.
     */
    fun startDownload(track: MediaTrack) {
        // Ignores a repeat request for the track already downloading, so double taps do not queue
        // a duplicate download.
        if (activeDownloadTrackId == track.trackId) return

        activeDownloadTrackId = track.trackId

        downloadHandler.download(
            track,
            object : MediaDownloadCallbacks {

                override fun onProgress(percent: Int) {
                    controller.emitDownloadProgress(track, percent)
                }

                override fun onCompleted(filePath: String) {
                    // Cleared (if still the tracked track) before playback starts so isDownloading
                    // is already false when the use case runs.
                    if (activeDownloadTrackId == track.trackId) activeDownloadTrackId = null
                    // Callbacks may arrive on any thread; the suspend use case runs on the Main
                    // scope, and a failure there does not cancel other launches because of the
                    // SupervisorJob.
                    scope.launch {
                        playAfterDownloadUseCase(
                            track = track.copy(filePath = filePath),
                            filePath = filePath,
                        )
                    }
                }

                override fun onFailed(reason: String) {
                    // Cleared so that retryDownload for this track passes the duplicate check.
                    if (activeDownloadTrackId == track.trackId) activeDownloadTrackId = null
                    controller.emitDownloadError(track, reason)
                }
            },
        )
    }

    /**
     * Cancels the in-flight download for [track], if any.
     */
    fun cancelDownload(track: MediaTrack) {
        // Only the tracked download is cancelled; a call for any other track does nothing,
        // including not clearing the queue.
        if (activeDownloadTrackId == track.trackId) {
            activeDownloadTrackId = null
            downloadHandler.cancelDownload(track)
            // Clear the controller's queue on the main dispatcher
            scope.launch {
                // Launched rather than called directly so the clear happens on the main
                // dispatcher.
                controller.clearQueue()
            }
        }
    }

    /**
     * Retries a previously failed download.
     *
     * Identical to [startDownload].
     */
    fun retryDownload(track: MediaTrack) = startDownload(track)

    /** True while a download for [trackId] is in flight. */
    fun isDownloading(trackId: String): Boolean = activeDownloadTrackId == trackId
}
