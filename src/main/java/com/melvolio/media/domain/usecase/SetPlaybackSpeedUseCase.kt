/*
 * Clamps the requested speed to the range 0.5 to 2.0 before setting it, so 3.0 becomes 2.0 and
 * 0.25 becomes 0.5.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaPlayerRepository

class SetPlaybackSpeedUseCase(private val playerRepository: MediaPlayerRepository) {
    operator fun invoke(speed: Float) = playerRepository.setPlaybackSpeed(speed.coerceIn(0.5f, 2.0f))
}
