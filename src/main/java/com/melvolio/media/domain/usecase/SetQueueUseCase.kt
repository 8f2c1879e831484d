/*
 * Checks the track list and start index before the player repository gets them as a new queue.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.repository.MediaPlayerRepository

class SetQueueUseCase(private val playerRepository: MediaPlayerRepository) {
    suspend operator fun invoke(tracks: List<MediaTrack>, startIndex: Int = 0) {
        require(tracks.isNotEmpty()) { "Track list cannot be empty" }
        // Given three tracks, a startIndex of 3 throws IllegalArgumentException before the
        // repository is called.
        require(startIndex in tracks.indices) { "startIndex $startIndex out of bounds" }
        playerRepository.setQueue(tracks, startIndex)
    }
}
