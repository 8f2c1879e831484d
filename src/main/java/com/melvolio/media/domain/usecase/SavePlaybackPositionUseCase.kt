/*
 * Stores the track and its current position as the last-played record, which AutoResumeUseCase
 * later reads to seek back.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.repository.MediaHistoryRepository

class SavePlaybackPositionUseCase(private val historyRepository: MediaHistoryRepository) {
    suspend operator fun invoke(track: MediaTrack, positionMs: Long) {
        historyRepository.saveLastPlayed(track, positionMs)
    }
}
