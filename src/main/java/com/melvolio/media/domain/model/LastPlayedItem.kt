package com.melvolio.media.domain.model

import java.util.Date

/** Snapshot of the last played track, its position and when it was played. */
data class LastPlayedItem(
    val track: MediaTrack,
    val positionMs: Long,
    val playedAt: Date,
)
