/*
 * Resumes paused playback by delegating to the player repository's resume.
 */
package com.melvolio.media.domain.usecase

import com.melvolio.media.domain.repository.MediaPlayerRepository

class ResumeUseCase(private val playerRepository: MediaPlayerRepository) {
    operator fun invoke() = playerRepository.resume()
}
