/*
 * Passes the chosen repeat mode to the player repository unchanged. The use case keeps no state of
 * its own.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.model.RepeatMode
import com.melvolio.media.domain.repository.MediaPlayerRepository

class SetRepeatModeUseCase(private val playerRepository: MediaPlayerRepository) {
    operator fun invoke(repeatMode: RepeatMode) = playerRepository.setRepeatMode(repeatMode)
}
