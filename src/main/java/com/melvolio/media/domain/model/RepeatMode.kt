package com.melvolio.media.domain.model

/**
 * Repeat mode for media playback.
 */
enum class RepeatMode {
    NONE,
    /**
     * ONE is not checked by MediaQueue navigation.
     */
    ONE,
    ALL
}
