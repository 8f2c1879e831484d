package com.melvolio.media.data.model.mapper

import com.melvolio.media.core.common.Mapper
import com.melvolio.media.data.model.entity.PlayHistoryEntity
import com.melvolio.media.domain.model.PlayHistoryItem

/**
 * Data Layer Mapper: PlayHistoryEntity → PlayHistoryItem (Domain)
 */
class PlayHistoryToDomainMapper : Mapper<PlayHistoryEntity, PlayHistoryItem> {
    /**
     * Every field is passed through as stored; completedPercent is not recomputed from the two
     * durations.
     */
    override fun map(from: PlayHistoryEntity): PlayHistoryItem =
        PlayHistoryItem(
            trackId            = from.trackId,
            title              = from.title,
            subtitle           = from.subtitle,
            artworkUrl         = from.artworkUrl,
            moduleName         = from.moduleName,
            playedAt           = from.playedAt,
            durationMs         = from.durationMs,
            listenedMs         = from.listenedMs,
            completedPercent   = from.completedPercent
        )
}
