/*
 * Turns shuffle on or off by forwarding the flag directly to the player repository.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaPlayerRepository

class SetShuffleUseCase(private val playerRepository: MediaPlayerRepository) {
    operator fun invoke(enabled: Boolean) = playerRepository.setShuffleEnabled(enabled)
}
