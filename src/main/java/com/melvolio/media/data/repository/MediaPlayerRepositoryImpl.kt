/*
 * Implements MediaPlayerRepository by passing each call and property read straight to the
 * controller, so playback, queue, repeat, shuffle and connection events are all handled there. No
 * state is kept here. playerState, queue and isActive are getters, so each access reads the
 * controller's current value.
 */
package com.melvolio.media.data.repository

import com.melvolio.media.data.util.controller.MediaPlayerController
import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaQueue
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.RepeatMode
import com.melvolio.media.domain.repository.MediaPlayerRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * Thin delegation layer.
 *
 * This class simply forwards calls to [MediaPlayerController] and
 * re-exposes the controller's StateFlows.
 */
class MediaPlayerRepositoryImpl(
    private val controller: MediaPlayerController,
) : MediaPlayerRepository {
    /**
     * A getter rather than a stored field, so callers always receive the controller's own flow.
     */
    override val playerState: StateFlow<MediaPlayerState>
        get() = controller.playerState

    override val queue: StateFlow<MediaQueue>
        get() = controller.queue

    /**
     * The suspend forwards keep the controller's suspension, so callers must invoke them from a
     * coroutine.
     */
    override suspend fun play(track: MediaTrack) = controller.play(track)

    override suspend fun playFromLocal(track: MediaTrack, filePath: String) = controller.playFromLocal(track, filePath)

    override fun pause() = controller.pause()

    override fun resume() = controller.resume()

    override fun stop() = controller.stop()

    override fun seekTo(positionMs: Long) = controller.seekTo(positionMs)

    override fun setPlaybackSpeed(speed: Float) = controller.setPlaybackSpeed(speed)

    /**
     * startIndex is not range-checked here and reaches the controller as given.
     */
    override suspend fun setQueue(tracks: List<MediaTrack>, startIndex: Int) = controller.setQueue(tracks, startIndex)

    override suspend fun skipToNext() = controller.skipToNext()

    override suspend fun skipToPrevious() = controller.skipToPrevious()

    override fun setRepeatMode(repeatMode: RepeatMode) = controller.setRepeatMode(repeatMode)

    override fun setShuffleEnabled(enabled: Boolean) = controller.setShuffleEnabled(enabled)

    override fun clearQueue() = controller.clearQueue()

    override val isActive: Boolean get() = controller.isActive

    /**
     * Connection events are forwarded in the order the caller delivers them. Connection status is
     * not tracked here.
     */
    override fun onControllerConnected() = controller.onControllerConnected()

    override fun onControllerDisconnected() = controller.onControllerDisconnected()
}
