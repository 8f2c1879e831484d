/*
 * Holds an immutable snapshot of a playback queue: the track list, the position in it, and the
 * repeat and shuffle settings. moveToNext and moveToPrevious first check hasNext or hasPrevious,
 * then return either this same instance or a copy with only currentIndex changed. Shuffle takes
 * precedence over repeat wrap-around, and RepeatMode.ONE is treated like NONE in all navigation.
 */
package com.melvolio.media.domain.model

/**
 * Represents a queue of media tracks with its current state.
 */
data class MediaQueue(
    val tracks: List<MediaTrack> = emptyList(),
    val currentIndex: Int = 0,
    val repeatMode: RepeatMode = RepeatMode.NONE,
    val shuffleEnabled: Boolean = false
) {
    /**
     * Null when the queue is empty or currentIndex lies outside the list.
     */
    val currentTrack: MediaTrack?
        get() = tracks.getOrNull(currentIndex)
    
    val hasMultipleTracks: Boolean
        get() = tracks.size > 1
    
    val size: Int
        get() = tracks.size
    
    val isEmpty: Boolean
        get() = tracks.isEmpty()
    
    val hasNext: Boolean
        get() {
            if (tracks.isEmpty()) return false
            if (repeatMode == RepeatMode.ALL) return true
            if (shuffleEnabled) return tracks.size > 1
            return currentIndex < tracks.size - 1
        }
    
    val hasPrevious: Boolean
        get() {
            if (tracks.isEmpty()) return false
            if (repeatMode == RepeatMode.ALL) return true
            if (shuffleEnabled) return tracks.size > 1
            return currentIndex > 0
        }
    
    fun moveToNext(): MediaQueue {
        if (!hasNext) return this
        
        val nextIndex = when {
            shuffleEnabled -> {
                // Select a random index different from current; a single track stays where it is
                val availableIndices = tracks.indices.filter { it != currentIndex }
                availableIndices.randomOrNull() ?: currentIndex
            }
            // Wraps from the last index back to 0; for example, index 2 of 3 tracks goes to 0,
            // while lower indices just advance by one.
            repeatMode == RepeatMode.ALL && currentIndex >= tracks.size - 1 -> 0
            else -> currentIndex + 1
        }
        
        return copy(currentIndex = nextIndex)
    }
    
    fun moveToPrevious(): MediaQueue {
        if (!hasPrevious) return this
        
        val previousIndex = when {
            shuffleEnabled -> {
                // Select a random index different from current; a single track stays where it is
                val availableIndices = tracks.indices.filter { it != currentIndex }
                availableIndices.randomOrNull() ?: currentIndex
            }
            // Mirror of the forward wrap; for example, index 0 of 3 tracks goes to 2.
            repeatMode == RepeatMode.ALL && currentIndex <= 0 -> tracks.size - 1
            else -> currentIndex - 1
        }
        
        return copy(currentIndex = previousIndex)
    }
}
