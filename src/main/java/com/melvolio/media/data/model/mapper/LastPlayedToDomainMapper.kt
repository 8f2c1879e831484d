/*
 * Rebuilds a domain LastPlayedItem from a stored LastPlayedEntity, reversing toLastPlayedEntity:
 * the ten track fields form a nested MediaTrack, while position and played time sit beside it.
 */
package com.melvolio.media.data.model.mapper

import com.melvolio.media.core.common.Mapper
import com.melvolio.media.data.model.entity.LastPlayedEntity
import com.melvolio.media.domain.model.LastPlayedItem
import com.melvolio.media.domain.model.MediaTrack

/**
 * Data Layer Mapper: LastPlayedEntity → LastPlayedItem (Domain)
 */
class LastPlayedToDomainMapper : Mapper<LastPlayedEntity, LastPlayedItem> {
    /**
     * A track saved through toLastPlayedEntity comes back with equal fields, and playedAt keeps
     * the stored save time rather than a new Date.
     */
    override fun map(from: LastPlayedEntity): LastPlayedItem =
        LastPlayedItem(
            track = MediaTrack(
                trackId     = from.trackId,
                title       = from.title,
                subtitle    = from.subtitle,
                url         = from.url,
                filePath    = from.filePath,
                artworkUrl  = from.artworkUrl,
                moduleName  = from.moduleName,
                mediaType   = from.mediaType,
                durationMs  = from.durationMs,
                metadata    = from.metadata
            ),
            positionMs  = from.positionMs,
            playedAt    = from.playedAt
        )
}
