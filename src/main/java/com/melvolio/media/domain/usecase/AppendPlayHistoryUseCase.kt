/*
 * Forwards one listen to the history repository as given, passing listened and total milliseconds
 * without checking or clamping either value.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.repository.MediaHistoryRepository

class AppendPlayHistoryUseCase(private val historyRepository: MediaHistoryRepository) {
    suspend operator fun invoke(track: MediaTrack, listenedMs: Long, durationMs: Long) =
        historyRepository.appendToHistory(track, listenedMs, durationMs)
}
