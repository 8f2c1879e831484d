/*
 * Restores the last-played item from history. Playback starts only if that item's local file path
 * is set and the file still exists, and playback then jumps to the saved position.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaHistoryRepository
import com.melvolio.media.domain.repository.MediaPlayerRepository
import java.io.File

/**
 * Use case to restore the last played item from the history.
 */
class AutoResumeUseCase(
    private val historyRepository: MediaHistoryRepository,
    private val playerRepository: MediaPlayerRepository
) {
    suspend operator fun invoke() {
        val item = historyRepository.getLastPlayed() ?: return
        if (item.track.filePath.isNotBlank() && File(item.track.filePath).exists()) {
            playerRepository.playFromLocal(item.track, item.track.filePath)
            // The seek comes after playFromLocal so it acts on the newly loaded track. When the
            // file check fails, no seek is sent.
            playerRepository.seekTo(item.positionMs)
        }
    }
}
