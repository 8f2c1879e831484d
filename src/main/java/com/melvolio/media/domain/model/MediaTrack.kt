package com.melvolio.media.domain.model

/**
 * Represents a media track (audio or video) that can be played.
 *
 * @param trackId Track identifier
 * @param title Track title
 * @param subtitle Secondary text for the track
 * @param url Remote URL of the track
 * @param filePath Local file path for downloaded content
 * @param artworkUrl URL for album art or video thumbnail
 * @param moduleName Source module name
 * @param mediaType Audio or Video
 * @param durationMs Duration in milliseconds
 * @param metadata Additional metadata
 */
data class MediaTrack(
    val trackId: String,
    val title: String,
    val subtitle: String = "",
    val url: String = "",
    val filePath: String = "",
    val artworkUrl: String = "",
    val moduleName: String,
    val mediaType: MediaType = MediaType.AUDIO,
    val durationMs: Long = 0L,
    val metadata: Map<String, String> = emptyMap()
) {
    /**
     * Blank paths or URLs count as absent, since the defaults are empty strings.
     */
    val hasLocalFile: Boolean get() = filePath.isNotBlank()
    val canDownload: Boolean get() = url.isNotBlank()
}
