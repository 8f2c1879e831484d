/*
 * Seeks to a millisecond position, which is passed through without range checks.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaPlayerRepository

class SeekToUseCase(private val playerRepository: MediaPlayerRepository) {
    operator fun invoke(positionMs: Long) = playerRepository.seekTo(positionMs)
}
