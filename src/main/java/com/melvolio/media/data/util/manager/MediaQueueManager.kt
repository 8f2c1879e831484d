/*
 * Holds one playback queue in a MutableStateFlow and replaces the whole MediaQueue value on every
 * change, so collectors of queue see each mutation as a new snapshot. Navigation first checks
 * hasNext or hasPrevious, then delegates the index move to MediaQueue itself. The builders turn
 * the current tracks into Media3 MediaItems. toMediaItem is a member extension, so it can be
 * called only with a MediaQueueManager in scope.
 */
package com.melvolio.media.data.util.manager

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.melvolio.media.domain.model.MediaQueue
import com.melvolio.media.domain.model.MediaTrack
import com.melvolio.media.domain.model.RepeatMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Queue state holder.
 *
 * Responsibilities:
 * - Maps [MediaTrack] domain items to the [MediaQueue]
 * - Builds [MediaItem] instances for Media3
 * - Provides read-only [StateFlow] of the current queue
 */
class MediaQueueManager {

    /**
     * Starts as a default MediaQueue(), so the derived getters work before any queue is set.
     */
    private val _queue = MutableStateFlow(MediaQueue())
    val queue: StateFlow<MediaQueue> = _queue.asStateFlow()

    /**
     * These getters read _queue.value on every access, so they reflect the latest mutation.
     */
    val currentTrack: MediaTrack?
        get() = _queue.value.currentTrack

    val hasNext: Boolean
        get() = _queue.value.hasNext

    val hasPrevious: Boolean
        get() = _queue.value.hasPrevious

    val hasMultipleTracks: Boolean
        get() = _queue.value.hasMultipleTracks

    // ── Mutations ──────────────────────────────────────────────

    fun setQueue(
        tracks: List<MediaTrack>,
        startIndex: Int = 0,
    ) {
        // The start index is clamped to the list. With 3 tracks, 5 becomes 2 and -1 becomes 0. An
        // empty list gives coerceIn(0, 0), so the index is 0. A fresh MediaQueue is built, which
        // resets repeat and shuffle to their defaults.
        _queue.value = MediaQueue(
            tracks = tracks,
            currentIndex = startIndex.coerceIn(0, (tracks.size - 1).coerceAtLeast(0)),
        )
    }

    /**
     * Because this goes through setQueue, it also resets any repeat or shuffle setting.
     */
    fun setSingleTrack(track: MediaTrack) {
        setQueue(listOf(track), startIndex = 0)
    }

    /**
     * An index outside tracks.indices is ignored and leaves the queue unchanged.
     */
    fun updateCurrentIndex(index: Int) {
        val current = _queue.value
        if (index in current.tracks.indices) {
            _queue.value = current.copy(currentIndex = index)
        }
    }

    /**
     * Returns null and leaves the queue untouched when there is no next track. Otherwise it
     * returns the track at the new index.
     */
    fun moveToNext(): MediaTrack? {
        val current = _queue.value
        if (!current.hasNext) return null
        _queue.value = current.moveToNext()
        return _queue.value.currentTrack
    }

    /**
     * This mirrors moveToNext: null means there is no previous track and nothing changed.
     */
    fun moveToPrevious(): MediaTrack? {
        val current = _queue.value
        if (!current.hasPrevious) return null
        _queue.value = current.moveToPrevious()
        return _queue.value.currentTrack
    }

    fun setRepeatMode(repeatMode: RepeatMode) {
        // copy keeps the tracks and current index and changes only the mode.
        _queue.value = _queue.value.copy(repeatMode = repeatMode)
    }

    fun setShuffleEnabled(enabled: Boolean) {
        _queue.value = _queue.value.copy(shuffleEnabled = enabled)
    }

    fun clear() {
        // Drops the tracks and resets repeat and shuffle to MediaQueue defaults.
        _queue.value = MediaQueue()
    }

    // ── MediaItem builders ────────────────────────────────────

    /**
     * Builds a Media3 [MediaItem] from a domain [MediaTrack].
     *
     * The [MediaItem.Builder.setMediaId] is set to [MediaTrack.trackId].
     */
    fun MediaTrack.toMediaItem(): MediaItem = MediaItem.Builder()
        .setMediaId(trackId)
        .setUri(filePath)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(title)
                .setArtist(subtitle)
                .setArtworkUri(artworkUrl.takeIf { it.isNotBlank() }?.let { Uri.parse(it) })
                .setDurationMs(durationMs.takeIf { it > 0 })
                .build(),
        )
        .build()

    /**
     * Returns the current queue as a list of Media3 [MediaItem]s.
     */
    fun toMediaItems(): List<MediaItem> =
        _queue.value.tracks.map { it.toMediaItem() }
}
