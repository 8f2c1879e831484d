/*
 * Chooses how to play a track. It uses local file playback when the track's path is set and names
 * an existing file, and otherwise uses the repository's play.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.repository.MediaPlayerRepository
import com.melvolio.media.domain.util.MediaDownloadHandler
import java.io.File

class PlayOrDownloadUseCase(
    private val playerRepository: MediaPlayerRepository,
    private val downloadHandler: MediaDownloadHandler
) {
    suspend operator fun invoke(track: MediaTrack) {
        // Both conditions must hold. A path that names a deleted file falls through to
        // play(track).
        if (track.filePath.isNotBlank() && File(track.filePath).exists()) {
            playerRepository.playFromLocal(track, track.filePath)
        } else {
            playerRepository.play(track)
        }
    }
}
