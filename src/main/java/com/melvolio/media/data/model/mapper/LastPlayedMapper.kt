/*
 * Builds a LastPlayedEntity from a MediaTrack and a playback position, copying every track field
 * unchanged.
 */
package com.melvolio.media.data.model.mapper

import com.melvolio.media.data.model.entity.LastPlayedEntity
import com.melvolio.media.domain.model.MediaTrack
import java.util.Date

/**
 * playedAt is set to the current time of the call, and positionMs is stored as given, without
 * being checked against durationMs.
 */
fun MediaTrack.toLastPlayedEntity(positionMs: Long) = LastPlayedEntity(
    trackId     = trackId,
    title       = title,
    subtitle    = subtitle,
    url         = url,
    filePath    = filePath,
    artworkUrl  = artworkUrl,
    moduleName  = moduleName,
    mediaType   = mediaType,
    durationMs  = durationMs,
    metadata    = metadata,
    positionMs  = positionMs,
    playedAt    = Date()
)
