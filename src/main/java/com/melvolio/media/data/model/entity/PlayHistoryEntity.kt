package com.melvolio.media.data.model.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One row per play session.
 * Tracks listen time and completion rate per session.
 */
@Entity(
    tableName = "play_history",
    indices = [
        Index(value = ["moduleName"], unique = false),
        Index(value = ["trackId"], unique = false),
        Index(value = ["playedAt"], unique = false),
        Index(value = ["moduleName", "trackId"], unique = false)
    ]
)
/**
 * Leave id at 0 when inserting so Room assigns the next key; a nonzero id targets that exact row.
 */
data class PlayHistoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val trackId: String,
    val title: String,
    val subtitle: String,
    val artworkUrl: String,
    val moduleName: String,
    val playedAt: Date,
    val durationMs: Long,

    /** Milliseconds from the session that were actually heard. */
    val listenedMs: Long,

    /** Completion of the track in percent. */
    val completedPercent: Int
)
