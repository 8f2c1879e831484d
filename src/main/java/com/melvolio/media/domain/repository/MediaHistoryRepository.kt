package com.melvolio.media.domain.repository

import com.melvolio.media.domain.model.LastPlayedItem
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.PlayHistoryItem
import kotlinx.coroutines.flow.Flow

/**
 * Repository for media play history — tracks which songs were played,
 * how long, and when. Also stores the last-played position per track.
 */
interface MediaHistoryRepository {

    /**
     * Returns all play history items, optionally filtered by [moduleName].
     */
    fun getPlayHistory(moduleName: String? = null): Flow<List<PlayHistoryItem>>

    /**
     * Appends a played track to the history.
     *
     * @param track        The track played.
     * @param listenedMs   How many ms were actually listened.
     * @param durationMs   Total duration of the track in ms.
     */
    suspend fun appendToHistory(track: MediaTrack, listenedMs: Long, durationMs: Long)

    /** Saves the current position within a track for auto-resume. */
    suspend fun saveLastPlayed(track: MediaTrack, positionMs: Long)

    /** Returns the last-saved playback position for a specific track ID, or null. */
    suspend fun getLastPositionFor(trackId: String): Long?

    /** Returns the last played item for auto-resume. Null if none. */
    suspend fun getLastPlayed(): LastPlayedItem?

    /** Clears the current last-played record. */
    suspend fun clearLastPlayed()

    /**
     * Clears play history.
     *
     * @param moduleName If provided, only clears history for that module.
     *                   If null, clears ALL play history across all modules.
     */
    suspend fun clearHistory(moduleName: String? = null)

    /** Returns the play count for [moduleName]. */
    suspend fun getPlayCount(moduleName: String): Int

    /**
     * Returns true if [trackId] has been played at least once.
     */
    suspend fun hasBeenPlayed(trackId: String): Boolean
}
