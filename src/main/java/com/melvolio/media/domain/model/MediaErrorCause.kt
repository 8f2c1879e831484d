package com.melvolio.media.domain.model

/** Error cause classification for media playback failures. */
enum class MediaErrorCause {
    /**
     * Downloads and missing files have their own causes, separate from playback failures.
     */
    FILE_NOT_FOUND,
    DOWNLOAD_FAILED,
    PLAYBACK_ERROR,
    AUDIO_FOCUS_DENIED,
    UNKNOWN,
}
