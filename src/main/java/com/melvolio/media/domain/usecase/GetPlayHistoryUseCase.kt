/*
 * Hands back the repository's play-history Flow, optionally narrowed to one module. The call does
 * not suspend, and the caller collects the returned Flow.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.model.PlayHistoryItem
import com.melvolio.media.domain.repository.MediaHistoryRepository
import kotlinx.coroutines.flow.Flow

class GetPlayHistoryUseCase(private val historyRepository: MediaHistoryRepository) {
    operator fun invoke(moduleName: String? = null): Flow<List<PlayHistoryItem>> =
        historyRepository.getPlayHistory(moduleName)
}
