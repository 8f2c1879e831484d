/*
 * Records one play of a track and how much of it was heard; it counts as completed once
 * completedPercent reaches 90.
 */
package com.melvolio.media.domain.model

import java.util.Date

data class PlayHistoryItem(
    val trackId: String,
    val title: String,
    val subtitle: String,
    val artworkUrl: String,
    val moduleName: String,
    val playedAt: Date,
    val durationMs: Long,
    val listenedMs: Long,
    val completedPercent: Int
) {
    val isCompleted: Boolean get() = completedPercent >= 90
}
