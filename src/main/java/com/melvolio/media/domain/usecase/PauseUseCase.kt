/*
 * Pauses playback by calling the player repository's pause with no checks.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaPlayerRepository

class PauseUseCase(private val playerRepository: MediaPlayerRepository) {
    operator fun invoke() = playerRepository.pause()
}
