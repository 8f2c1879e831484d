package com.melvolio.media.data.model.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.melvolio.media.domain.model.MediaType
import java.util.Date

/**
 * Snapshot row for a played track, keyed by track id.
 * Contains enough info to restart playback and show in UI.
 */
@Entity(
    tableName = "last_played",
    indices = [Index(value = ["moduleName"], unique = false)]
)
/**
 * Room maps trackId as the primary key, so the table holds at most one row per track.
 */
data class LastPlayedEntity(
    @PrimaryKey val trackId: String,
    val title: String,
    val subtitle: String,
    val url: String,
    val filePath: String,
    val artworkUrl: String,
    val moduleName: String,
    val mediaType: MediaType,
    val durationMs: Long,
    val metadata: Map<String, String>,
    val positionMs: Long,
    val playedAt: Date
)
