/*
 * Builds a PlayHistoryEntity from a MediaTrack, stamped with the current time, plus a derived
 * completion percentage.
 */
package com.melvolio.media.data.model.mapper

import com.melvolio.media.data.model.entity.PlayHistoryEntity
import com.melvolio.media.domain.model.MediaTrack
import java.util.Date
import kotlin.ranges.coerceIn

/**
 * Data Layer Mapper: MediaTrack → PlayHistoryEntity
 */

fun MediaTrack.toPlayHistoryEntity(
    listenedMs: Long,
    durationMs: Long
): PlayHistoryEntity {
    // The percentage is truncated and clamped to 0..100: 90000 of 120000 ms gives 75, listening
    // past the end gives 100, and a durationMs of zero or less gives 0.
    val completedPercent = if (durationMs > 0) {
        ((listenedMs.toFloat() / durationMs.toFloat()) * 100).toInt().coerceIn(0, 100)
    } else 0

    // Uses the durationMs parameter, not the track's own.
    return PlayHistoryEntity(
        trackId          = trackId,
        title            = title,
        subtitle         = subtitle,
        artworkUrl       = artworkUrl,
        moduleName       = moduleName,
        playedAt         = Date(),
        durationMs       = durationMs,
        listenedMs       = listenedMs,
        completedPercent = completedPercent
    )
}
