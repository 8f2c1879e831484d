/*
 * Stores and reads the last-played state and the play history by handing each call to the local
 * data source and turning stored rows into domain models with the two mappers. History reads are
 * returned as Flows whose rows are mapped on each emission, while the other operations are
 * one-shot suspend calls. A null or blank module name means every module, both when reading
 * history and when clearing it.
 */
package com.melvolio.media.data.repository

import com.melvolio.media.data.local.datasource.MediaLocalDataSource
import com.melvolio.media.data.model.mapper.LastPlayedToDomainMapper
import com.melvolio.media.data.model.mapper.PlayHistoryToDomainMapper
import com.melvolio.media.data.model.mapper.toLastPlayedEntity
import com.melvolio.media.data.model.mapper.toPlayHistoryEntity
import com.melvolio.media.domain.model.LastPlayedItem
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.PlayHistoryItem
import com.melvolio.media.domain.repository.MediaHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// ════════════════════════════════════════════════════════════════════════════
// MediaHistoryRepositoryImpl
//
// Persists + queries last-played state and play history.
// ════════════════════════════════════════════════════════════════════════════

internal class MediaHistoryRepositoryImpl(
    private val localDataSource:  MediaLocalDataSource,
    private val lastPlayedMapper: LastPlayedToDomainMapper    = LastPlayedToDomainMapper(),
    private val historyMapper:    PlayHistoryToDomainMapper   = PlayHistoryToDomainMapper()
) : MediaHistoryRepository {

    // ── Last-Played ───────────────────────────────────────────────────────────

    override suspend fun saveLastPlayed(track: MediaTrack, positionMs: Long) {
        // The upsert overwrites the single last-played state.
        localDataSource.upsertLastPlayed(track.toLastPlayedEntity(positionMs))
    }

    /**
     * Returns null when nothing is stored; the mapper runs only on a stored row.
     */
    override suspend fun getLastPlayed(): LastPlayedItem? =
        localDataSource.getLastPlayed()?.let(lastPlayedMapper::map)

    /**
     * A track with no stored position reports 0 rather than null.
     */
    override suspend fun getLastPositionFor(trackId: String): Long =
        localDataSource.getLastPositionFor(trackId) ?: 0L

    override suspend fun clearLastPlayed() =
        localDataSource.clearLastPlayed()

    // ── Play History ──────────────────────────────────────────────────────────

    override suspend fun appendToHistory(
        track: MediaTrack,
        listenedMs: Long,
        durationMs: Long
    ) {
        localDataSource.insertHistory(track.toPlayHistoryEntity(listenedMs, durationMs))
    }

    /**
     * Each list emitted by the data source is mapped again, so every change to the stored rows
     * yields a fresh domain list.
     */
    override fun getPlayHistory(moduleName: String?): Flow<List<PlayHistoryItem>> =
        if (moduleName.isNullOrBlank()) {
            localDataSource.getAllHistory().map { rows -> rows.map(historyMapper::map) }
        } else {
            // The else branch is reached only with a non-blank name, so a value such as "  " never
            // filters by module.
            localDataSource.getHistoryByModule(moduleName).map { rows ->
                rows.map(historyMapper::map)
            }
        }

    override suspend fun getPlayCount(moduleName: String): Int =
        localDataSource.getPlayCount(moduleName)

    /**
     * A count of 0 gives false, and any positive count, such as 3, gives true.
     */
    override suspend fun hasBeenPlayed(trackId: String): Boolean =
        localDataSource.getPlayCountForTrack(trackId) > 0

    override suspend fun clearHistory(moduleName: String?) {
        // This applies the same rule as getPlayHistory, so an empty or blank name deletes the
        // history of all modules rather than none.
        if (moduleName.isNullOrBlank()) {
            localDataSource.clearAllHistory()
        } else {
            localDataSource.deleteHistoryByModule(moduleName)
        }
    }
}
