/*
 * Declares local storage for two record kinds: one last-played snapshot per track id, holding its
 * saved position, and play-history rows filtered by module or track. History lists come back as
 * Flow.
 */
package com.melvolio.media.data.local.datasource

import com.melvolio.media.data.model.entity.LastPlayedEntity
import com.melvolio.media.data.model.entity.PlayHistoryEntity
import kotlinx.coroutines.flow.Flow

interface MediaLocalDataSource {
    suspend fun upsertLastPlayed(entity: LastPlayedEntity)
    suspend fun getLastPlayed(): LastPlayedEntity?
    suspend fun getLastPositionFor(trackId: String): Long?
    suspend fun deleteLastPlayedFor(trackId: String)
    suspend fun clearLastPlayed()
    suspend fun insertHistory(entity: PlayHistoryEntity)
    /**
     * Returns a Flow instead of a suspend result, so callers collect it rather than await one
     * value.
     */
    fun getAllHistory(): Flow<List<PlayHistoryEntity>>
    fun getHistoryByModule(moduleName: String): Flow<List<PlayHistoryEntity>>
    suspend fun getPlayCount(moduleName: String): Int
    suspend fun getPlayCountForTrack(trackId: String): Int
    suspend fun deleteHistoryByModule(moduleName: String)
    suspend fun clearAllHistory()
}
