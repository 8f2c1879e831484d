/*
 * Models which download dialog is showing. Every state except Hidden carries the track it
 * concerns.
 */
package com.melvolio.media.presentation.components.dialog

import com.melvolio.media.domain.model.MediaTrack

sealed class MediaDownloadDialogState {
    data object Hidden : MediaDownloadDialogState()

    data class ConfirmDownload(
        val track: MediaTrack
    ) : MediaDownloadDialogState()

    /**
     * progress is stored exactly as given, and this class enforces no range on it.
     */
    data class Downloading(
        val track: MediaTrack,
        val progress: Int
    ) : MediaDownloadDialogState()

    data class DownloadFailed(
        val track: MediaTrack,
        val reason: String
    ) : MediaDownloadDialogState()
}
