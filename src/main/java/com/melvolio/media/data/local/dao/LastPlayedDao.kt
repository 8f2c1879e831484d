package com.melvolio.media.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvolio.media.data.model.entity.LastPlayedEntity

/**
 * Data Access Object for LastPlayedEntity table.
 *
 * Manages the per-track "last played" state including
 * current position for resume-on-reopen functionality.
 */
@Dao
interface LastPlayedDao {

    /** Save or update the last played item. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: LastPlayedEntity)

    /** Get the last played item (most recent). */
    @Query("SELECT * FROM last_played ORDER BY played_at DESC LIMIT 1")
    suspend fun getLastPlayed(): LastPlayedEntity?

    /** Get last position for a specific track (for resume). */
    @Query("SELECT position_ms FROM last_played WHERE track_id = :trackId LIMIT 1")
    suspend fun getPositionFor(trackId: String): Long?

    /** Delete the last played record for a specific track. */
    @Query("DELETE FROM last_played WHERE track_id = :trackId")
    suspend fun deleteFor(trackId: String)

    /** Clear all last played records. */
    @Query("DELETE FROM last_played")
    suspend fun clearAll()
}
