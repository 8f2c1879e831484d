package com.melvolio.media.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melvolio.media.data.model.entity.PlayHistoryEntity

import kotlinx.coroutines.flow.Flow

/**
 * Data Access Object for PlayHistoryEntity table.
 *
 * Provides full play history tracking with
 * play counts and filtering by module.
 */
@Dao
interface PlayHistoryDao {

    /** Insert a new play history record. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: PlayHistoryEntity)

    /** Get full play history as a reactive Flow. */
    @Query("SELECT * FROM play_history ORDER BY played_at DESC")
    fun getAllHistory(): Flow<List<PlayHistoryEntity>>

    /** Get play history for a specific module. */
    @Query("SELECT * FROM play_history WHERE module_name = :moduleName ORDER BY played_at DESC")
    fun getHistoryByModule(moduleName: String): Flow<List<PlayHistoryEntity>>

    /** Get total play count for a specific module. */
    @Query("SELECT COUNT(*) FROM play_history WHERE module_name = :moduleName")
    suspend fun getPlayCount(moduleName: String): Int

    /** Get play count for a specific track. */
    @Query("SELECT COUNT(*) FROM play_history WHERE track_id = :trackId")
    suspend fun getPlayCountForTrack(trackId: String): Int

    /** Delete all history for a module. */
    @Query("DELETE FROM play_history WHERE module_name = :moduleName")
    suspend fun deleteByModule(moduleName: String)

    /** Clear entire play history. */
    @Query("DELETE FROM play_history")
    suspend fun clearAll()
}
