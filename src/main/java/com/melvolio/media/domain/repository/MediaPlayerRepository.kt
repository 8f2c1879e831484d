package com.melvolio.media.domain.repository

import com.melvolio.media.domain.model.MediaPlayerState
import com.melvolio.media.domain.model.MediaQueue
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.RepeatMode
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository abstraction for the media player.
 */
interface MediaPlayerRepository {

    /** Full state of the player. */
    val playerState: StateFlow<MediaPlayerState>

    /** The active playback queue. */
    val queue: StateFlow<MediaQueue>

    // ── Core Playback ─────────────────────────────────────────────────────────

    /**
     * Loads a single track and starts playback.
     */
    suspend fun play(track: MediaTrack)

    /**
     * Plays a downloaded file directly from local storage.
     *
     * @param track   The track descriptor.
     * @param filePath Absolute path to the local audio file.
     */
    suspend fun playFromLocal(track: MediaTrack, filePath: String)

    /**
     * Plays a full queue, starting from [startIndex].
     */
    suspend fun setQueue(tracks: List<MediaTrack>, startIndex: Int = 0)

    /**
     * Suspend-free controls that return immediately; only queue-changing and track-loading calls
     * suspend.
     */
    fun pause()
    fun resume()
    fun stop()

    suspend fun skipToNext()
    suspend fun skipToPrevious()
    /**
     * Positions are milliseconds into the current track, matching the values stored through the
     * history repository.
     */
    fun seekTo(positionMs: Long)
    /**
     * Callers go through SetPlaybackSpeedUseCase, which clamps speed to 0.5..2.0 before it reaches
     * here.
     */
    fun setPlaybackSpeed(speed: Float)
    /**
     * Repeat and shuffle only change how the queue advances; they do not reload the current track.
     */
    fun setRepeatMode(repeatMode: RepeatMode)
    fun setShuffleEnabled(enabled: Boolean)

    // ── Connection Lifecycle ──────────────────────────────────────────────────

    /**
     * Called when a media controller connects.
     */
    fun onControllerConnected()

    /**
     * Called when the media controller disconnects.
     */
    fun onControllerDisconnected()

    // ── State Flags ───────────────────────────────────────────────────────────

    /** Whether the player is currently active. */
    val isActive: Boolean

    // ── Cleanup ───────────────────────────────────────────────────────────────

    fun clearQueue()
}
