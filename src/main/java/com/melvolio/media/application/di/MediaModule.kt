/*
 * Gives the app one facade that forwards playback commands and state reads to objects from
 * MediaServiceLocator, while init hands setup to MediaModuleInitializer. Commands that may suspend
 * (play, playQueue, skipToNext, skipToPrevious) are launched on this object's main-thread scope
 * and return at once. The other commands call their use case directly on the caller's thread.
 */
package com.melvolio.media.application.di

import android.content.Context
import com.melvolio.media.application.MediaModuleInitializer
import com.melvolio.media.core.di.MediaModuleConfig
import com.melvolio.media.core.di.MediaServiceLocator
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaQueue
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.RepeatMode
import com.melvolio.media.domain.util.MediaDownloadHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/**
 * Public entry point for the media module.
 * Hide all internal setup behind this object.
 *
 * Usage from app:
 *     MediaModule.init(context, config = MediaModuleConfig(...) , downloadHandler = ...)
 */
object MediaModule {

    /**
     * SupervisorJob keeps one failed launched command from cancelling the scope, so later commands
     * can still launch; the scope is never cancelled here.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun init(
        context: Context,
        config: MediaModuleConfig,
        downloadHandler: MediaDownloadHandler
    ) = MediaModuleInitializer.init(context, config, downloadHandler)

    /**
     * The getter looks up the repository through the locator on every access instead of caching
     * it.
     */
    val playerState: StateFlow<MediaPlayerState>
        get() = MediaServiceLocator.playerRepository.playerState

    val queue: StateFlow<MediaQueue>
        get() = MediaServiceLocator.playerRepository.queue

    fun play(track: MediaTrack) {
        // The call returns before playback or download finishes, so callers should watch
        // playerState for the outcome.
        scope.launch {
            MediaServiceLocator.playOrDownloadUseCase(track)
        }
    }

    /**
     * With the default startIndex of 0, the queue starts at the first track.
     */
    fun playQueue(tracks: List<MediaTrack>, startIndex: Int = 0) {
        scope.launch {
            MediaServiceLocator.setQueueUseCase(tracks, startIndex)
        }
    }

    fun pause() {
        // Unlike play, this runs synchronously on the calling thread.
        MediaServiceLocator.pauseUseCase()
    }

    fun resume() {
        MediaServiceLocator.resumeUseCase()
    }

    fun stop() {
        MediaServiceLocator.stopUseCase()
    }

    fun seekTo(positionMs: Long) {
        MediaServiceLocator.seekToUseCase(positionMs)
    }

    fun setSpeed(speed: Float) {
        MediaServiceLocator.setSpeedUseCase(speed)
    }

    fun skipToNext() {
        scope.launch {
            MediaServiceLocator.skipToNextUseCase()
        }
    }

    fun skipToPrevious() {
        scope.launch {
            MediaServiceLocator.skipToPreviousUseCase()
        }
    }

    fun setRepeatMode(mode: RepeatMode) {
        MediaServiceLocator.setRepeatModeUseCase(mode)
    }

    fun setShuffle(enabled: Boolean) {
        MediaServiceLocator.setShuffleUseCase(enabled)
    }

    fun clearQueue() {
        MediaServiceLocator.clearQueueUseCase()
    }

    fun isActive(): Boolean =
        MediaServiceLocator.playerRepository.isActive

    fun isInitialized(): Boolean =
        MediaModuleInitializer.isInitialized()
}
