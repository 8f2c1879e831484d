/*
 * Wraps the repository's stop call so callers can invoke it like a function.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaPlayerRepository

class StopUseCase(private val playerRepository: MediaPlayerRepository) {
    operator fun invoke() = playerRepository.stop()
}
