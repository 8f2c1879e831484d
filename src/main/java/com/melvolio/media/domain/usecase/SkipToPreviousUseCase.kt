/*
 * Moves to the previous track and suspends until the player repository's skipToPrevious returns.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaPlayerRepository

class SkipToPreviousUseCase(private val playerRepository: MediaPlayerRepository) {
    suspend operator fun invoke() = playerRepository.skipToPrevious()
}
