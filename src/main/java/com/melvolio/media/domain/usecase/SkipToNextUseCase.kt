/*
 * Moves to the next queued track and suspends until the player repository's skipToNext returns.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaPlayerRepository

class SkipToNextUseCase(private val playerRepository: MediaPlayerRepository) {
    suspend operator fun invoke() = playerRepository.skipToNext()
}
