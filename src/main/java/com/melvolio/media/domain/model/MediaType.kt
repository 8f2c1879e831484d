package com.melvolio.media.domain.model

/**
 * Type of media content.
 */
enum class MediaType {
    AUDIO,
    VIDEO
}
