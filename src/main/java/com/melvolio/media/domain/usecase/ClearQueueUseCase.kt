/*
 * Empties the player's queue by delegating straight to the player repository.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaPlayerRepository

class ClearQueueUseCase(private val playerRepository: MediaPlayerRepository) {
    operator fun invoke() = playerRepository.clearQueue()
}
