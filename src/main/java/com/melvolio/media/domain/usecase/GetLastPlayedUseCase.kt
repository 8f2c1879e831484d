/*
 * Reads the stored last-played item from history and returns null when none exists. It starts no
 * playback.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.model.LastPlayedItem
import com.melvolio.media.domain.repository.MediaHistoryRepository

class GetLastPlayedUseCase(private val historyRepository: MediaHistoryRepository) {
    suspend operator fun invoke(): LastPlayedItem? = historyRepository.getLastPlayed()
}
