/*
 * Clears play history through the repository. A null module name, the default, clears history for
 * every module.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaHistoryRepository

class ClearHistoryUseCase(private val historyRepository: MediaHistoryRepository) {
    suspend operator fun invoke(moduleName: String? = null) = historyRepository.clearHistory(moduleName)
}
