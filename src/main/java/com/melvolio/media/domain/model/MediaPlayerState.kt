package com.melvolio.media.domain.model

/**
 * Represents the current state of the media player as a sealed class hierarchy.
 *
 * Consumers use exhaustive `when` to handle every possible state.
 */
sealed class MediaPlayerState {

    /** No media loaded. */
    data object Idle : MediaPlayerState()

    /** Checking the media file. */
    data object CheckingFile : MediaPlayerState()

    /** File needs downloading. */
    data class NeedsDownload(val track: MediaTrack) : MediaPlayerState()

    /** Downloading the file, with its [progress]. */
    data class Downloading(val track: MediaTrack, val progress: Int) : MediaPlayerState()

    /** Buffering the media source. */
    data class Buffering(val track: MediaTrack) : MediaPlayerState()

    /** Media is actively playing. */
    data class Playing(
        val track: MediaTrack,
        val positionMs: Long = 0L,
        val durationMs: Long = 0L,
        val speed: Float = 1f,
    ) : MediaPlayerState()

    /** Media is paused. */
    data class Paused(
        val track: MediaTrack,
        val positionMs: Long = 0L,
        val durationMs: Long = 0L,
    ) : MediaPlayerState()

    /** Media has finished playing. */
    data class Ended(val track: MediaTrack) : MediaPlayerState()

    /** An error occurred during playback. */
    data class Error(
        val track: MediaTrack? = null,
        val message: String,
        val cause: MediaErrorCause = MediaErrorCause.UNKNOWN,
    ) : MediaPlayerState()

    /** Playback was stopped. */
    data object Stopped : MediaPlayerState()
}
