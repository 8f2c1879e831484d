/*
 * Starts playback from the given local file path, which the caller supplies separately from the
 * track's own filePath field.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.repository.MediaPlayerRepository

class PlayAfterDownloadUseCase(private val playerRepository: MediaPlayerRepository) {
    suspend operator fun invoke(track: MediaTrack, filePath: String) =
        playerRepository.playFromLocal(track, filePath)
}
